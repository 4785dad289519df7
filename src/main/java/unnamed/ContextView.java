/*
 * Adapts one kotlin CoroutineContext to several of the files' context interfaces by delegating
 * every operation to it. The wrapping is transparent: plus unwraps another view before combining,
 * and equals and hashCode follow the inner context, so a view equals its bare context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * A real coroutine context seen under the files' context names (Repository, nm0, ScopeContext,
 * DispatchContext). Every operation is the wrapped context's.
 */
public final class ContextView implements Repository, nm0, ScopeContext, DispatchContext, JobContext {
    public final CoroutineContext context;

    public ContextView(CoroutineContext context) {
        this.context = context;
    }

    /** The element under key as the files' ContextElement (null when the context has none). */
    public ContextElement lookup(Key key) {
        // The cast throws ClassCastException when the element under key does not implement
        // ContextElement.
        return (ContextElement) context.get(key);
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
    public CoroutineContext plus(CoroutineContext other) {
        // Unwrapping keeps a ContextView from being nested inside the combined context; the result
        // is a bare CoroutineContext, not a view.
        return context.plus(other instanceof ContextView ? ((ContextView) other).context : other);
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        return context.minusKey(key);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ContextView ? context.equals(((ContextView) other).context) : context.equals(other);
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
