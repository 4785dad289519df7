/*
 * A cancellation exception with no stack trace. Its message depends on kind: 1 gives the
 * left-the-composition text, and any other value gives the generic one.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/** Why an effect's job is cancelled: kind 1 = the effect left the composition. */
public final class CancelReason extends CancellationException {
    public final int kind;

    public CancelReason(int kind) {
        super(kind == 1 ? "The coroutine scope left the composition" : "Cancelled by the composition");
        this.kind = kind;
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        // Cancellation is normal control flow here: no stack trace.
        setStackTrace(new StackTraceElement[0]);
        // Returning this without calling super skips walking the stack, so each cancellation is
        // cheap to create.
        return this;
    }
}
