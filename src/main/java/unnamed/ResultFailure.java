/*
 * Wraps the exception of a failed computation so it can travel as a value, and prints it as
 * Failure(exception).
 */
package unnamed;

/** A failed result (Kotlin's Result.Failure as runCatching gives it): the exception. */
public final class ResultFailure {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + this.exception + ")";
    }
}
