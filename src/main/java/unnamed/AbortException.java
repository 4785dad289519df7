/*
 * A cancellation signal keyed by its owner. As a CancellationException, coroutine code treats it
 * as a cancellation, not as a failure.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Stops a flow's collection from inside its collector once no more values are needed (kotlinx's
 * AbortFlowException): owner is the collector that threw it, so the operator that started the
 * collection can tell its own abort from another's. No stack trace, as kotlinx's. (kt1)
 */
public class AbortException extends CancellationException {
    /**
     * Transient, so serializing the exception leaves the owner out.
     */
    public final transient Object owner;

    public AbortException(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    /**
     * Skips capturing the stack, so throwing it on every early stop costs little, and
     * getStackTrace returns an empty array.
     */
    @Override
    public synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
