/*
 * Turns a Kotlin one-argument function into the project's listener and naming scheme. invoke,
 * handle, apply and create all end in the one method a class overrides, and accept feeds a
 * ValueListener's value into that same method.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument Kotlin function object (kotlin Function1); Kotlin files give it the argument type
 * (Callback<Any?>), Java files use it raw. The files implement its method as invoke, handle or
 * apply: each name calls the next one, round to invoke, so a class overrides exactly one.
 */
public interface Callback<T> extends Function1<T, Object>, ValueListener {

    @Override
    default Object invoke(T value) {
        return handle(value);
    }

    default Object handle(T value) {
        return apply(value);
    }

    default Object apply(T value) {
        return invoke(value);
    }

    /** Calls this function (HiltViewModelCreator: a creation callback makes the model from its assisted factory). */
    default Object create(T value) {
        return invoke(value);
    }

    /** Calls this function as a ValueListener (the speech manager's listener field; added by media). */
    @Override
    @SuppressWarnings("unchecked")
    default void accept(Object value) {
        // The cast is unchecked under erasure, so a value of the wrong type is not caught at this
        // line.
        invoke((T) value);
    }
}
