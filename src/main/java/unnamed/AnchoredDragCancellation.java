/*
 * Cancellation thrown when an anchored drag finishes; instead of capturing a stack,
 * fillInStackTrace installs the one held in jx5.m.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class AnchoredDragCancellation extends CancellationException {
    public AnchoredDragCancellation() {
        super("Anchored drag finished");
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(jx5.m);
        return this;
    }
}
