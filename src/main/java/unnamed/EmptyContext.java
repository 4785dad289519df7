/*
 * A coroutine context with no elements. Lookups find nothing, folding returns the start value,
 * adding a context yields that context, and removing a key changes nothing.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/** The empty coroutine context (kotlin's EmptyCoroutineContext) under the name some files use. */
public final class EmptyContext implements CoroutineContext {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        return null;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return initial;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        // Since this context holds nothing, INSTANCE plus any context c returns c itself.
        return context;
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        return this;
    }

    @Override
    public String toString() {
        // Prints the same text as Kotlin's own empty context.
        return EmptyCoroutineContext.INSTANCE.toString();
    }
}
