package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument Kotlin function object (kotlin Function1); Kotlin files give it the argument type
 * (Callback<Any?>), Java files use it raw.
 */
public interface Callback<T> extends Function1<T, Object> {
    /** Calls this function (a view-model creation callback: makes the model from its assisted factory). */
    default Object create(T arg) {
        return invoke(arg);
    }
}
