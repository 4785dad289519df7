/*
 * Wraps a coroutine context so it can be passed under this type. Every lookup, fold and key
 * removal goes to the wrapped context, and minusKey returns a plain, unwrapped context. plus
 * unwraps a wrapped argument before combining and wraps only the result, so wrappers never nest.
 * Equality and hash follow the inner context, so a wrapper equals the context it holds.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * A real coroutine context under this name (what yield() works on): every operation is the
 * wrapped context's; plus gives a CoroutineContextMap again. {@link #of} wraps any context.
 */
public final class CoroutineContextMap implements CoroutineContext {
    public final CoroutineContext context;

    private CoroutineContextMap(CoroutineContext context) {
        this.context = context;
    }

    public static CoroutineContextMap of(CoroutineContext context) {
        // An existing wrapper is returned as it is, so of(of(c)) is the same object as of(c).
        return context instanceof CoroutineContextMap ? (CoroutineContextMap) context : new CoroutineContextMap(context);
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        return context.get(key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return context.fold(initial, operation);
    }

    @Override
    public CoroutineContextMap plus(CoroutineContext other) {
        // Example: a.plus(b), where both are wrappers, combines a.context with b.context and
        // returns one new wrapper around the sum.
        return new CoroutineContextMap(context.plus(other instanceof CoroutineContextMap ? ((CoroutineContextMap) other).context : other));
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        return context.minusKey(key);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CoroutineContextMap ? context.equals(((CoroutineContextMap) other).context) : context.equals(other);
    }

    @Override
    public int hashCode() {
        return context.hashCode();
    }

    @Override
    public String toString() {
        return context.toString();
    }
}
