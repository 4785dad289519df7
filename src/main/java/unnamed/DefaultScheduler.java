/*
 * Hands dispatch decisions and work to the wrapped dispatcher unchanged and adds only the name
 * that toString returns. Each instance adds no threads or queue of its own, so its load and limits
 * are the delegate's.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A background dispatcher: every call is passed on to a kotlinx dispatcher (the shared thread
 * pool of Dispatchers.Default, or Dispatchers.IO on the same pool).
 */
public final class DefaultScheduler extends CoroutineDispatcherBase {
    public final CoroutineDispatcher delegate;
    public final String name;

    public DefaultScheduler(CoroutineDispatcher delegate, String name) {
        this.delegate = delegate;
        this.name = name;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        // Defers to the delegate, so a delegate that runs blocks in place is followed here too.
        return delegate.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        delegate.dispatch(context, block);
    }

    @Override
    public void dispatchYield(CoroutineContext context, Runnable block) {
        // Forwarded too, so yield() behaves as it would on the delegate instead of falling back to
        // plain dispatch.
        delegate.dispatchYield(context, block);
    }

    @Override
    public String toString() {
        return name;
    }
}
