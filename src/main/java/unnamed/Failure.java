/*
 * cause is the same Throwable that the FailureState superclass stores as exception, so either name
 * reads the identical object.
 */
package unnamed;

/**
 * The final state of a job that failed or was cancelled, as some files read it: cause is the
 * exception it completed with. CompletedFailure is the class made.
 */
public abstract class Failure extends FailureState {
    public final Throwable cause;

    protected Failure(Throwable cause) {
        super(cause);
        this.cause = cause;
    }
}
