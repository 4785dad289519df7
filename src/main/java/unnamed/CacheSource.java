/*
 * A SizedItem with a fixed limit: execute wraps the scope and index in an ExecuteBlock and runs it
 * on the shared DecoderPool, and close empties that pool's entry queue.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CacheSource implements SizedItem {
    public final long limit;
    public final DecoderPool store;

    public CacheSource(long limit, DecoderPool store) {
        this.limit = limit;
        this.store = store;
    }

    @Override
    public final Object execute(ResponseScope scope, int i, Continuation continuation) {
        ExecuteBlock block = new ExecuteBlock(scope, i, null);
        // The continuation must be a Continuation2, or this cast throws ClassCastException.
        Continuation2 baseContinuation = (Continuation2) continuation;
        return this.store.run(block, baseContinuation);
    }

    @Override
    public final long getLimit() {
        return this.limit;
    }

    @Override
    public final void close() {
        ((EntryQueue) this.store.entries).clear();
    }
}
