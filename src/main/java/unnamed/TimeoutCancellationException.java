/*
 * CancellationException for a timeout in milliseconds; for example, 500 gives the message "Timed
 * out waiting for 500 ms".
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class TimeoutCancellationException extends CancellationException {
    public TimeoutCancellationException(long timeoutMs) {
        super("Timed out waiting for " + timeoutMs + " ms");
    }

    @Override  // java.lang.Throwable
    public Throwable fillInStackTrace() {
        // Installs the shared CanvasFactory.STACK_TRACE and never calls the superclass, so the
        // current stack is not walked.
        this.setStackTrace(CanvasFactory.STACK_TRACE);
        return this;
    }
}
