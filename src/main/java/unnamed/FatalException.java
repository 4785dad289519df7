/*
 * Unchecked exception with two forms: the int constructor gives a fixed message and ignores its
 * argument, and the other passes message and cause to RuntimeException.
 */
package unnamed;

/**
 * A completion handler of a job threw (kotlinx CompletionHandlerException).
 */
public class FatalException extends RuntimeException {

    /**
     * The throw after a call that never returns (Kotlin's KotlinNothingValueException); the int is
     * the default-arguments marker of that form. (app)
     */
    public FatalException(int unused) {
        super("A call that never returns returned");
    }

    public FatalException(String message, Throwable cause) {
        super(message, cause);
    }
}
