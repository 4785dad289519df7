/*
 * Abstract base that fixes the completion exception at construction; subclasses must pass it up
 * through the protected constructor.
 */
package unnamed;

/**
 * The final state of a job that failed or was cancelled (kotlinx CompletedExceptionally), as some
 * files read it: the exception it completed with. CompletedFailure is the class made.
 */
public abstract class FailureState {
    public final Throwable exception;

    protected FailureState(Throwable exception) {
        this.exception = exception;
    }
}
