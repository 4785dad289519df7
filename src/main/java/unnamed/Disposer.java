/*
 * Adapts a DisposableHandle into a Function1 handler that disposes the handle when called.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

/**
 * A cancellation handler that disposes a handle (kotlinx DisposeOnCancel): DeferredAwaiter
 * (kind 2) drops its job-completion handler when the waiting continuation is cancelled.
 */
public final class Disposer implements Function1<Throwable, Unit> {
    public final int kind;
    public final DisposableHandle handle;

    public Disposer(int kind, DisposableHandle handle) {
        this.kind = kind;
        this.handle = handle;
    }

    @Override
    public Unit invoke(Throwable cause) {
        // The cause is ignored: the handle is disposed for any cause, null included, and the call
        // returns Unit.
        handle.dispose();
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return "DisposeOnCancel[" + handle + ']';
    }
}
