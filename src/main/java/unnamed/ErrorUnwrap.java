/*
 * Only a ResultFailure yields an exception; any other value, including null, gives null.
 */
package unnamed;

/** Reads a result that may be a failure (Kotlin's Result.exceptionOrNull). */
public final class ErrorUnwrap {
    private ErrorUnwrap() {
    }

    /** The exception of a failed result, null for a value. */
    public static Throwable errorOf(Object result) {
        return result instanceof ResultFailure ? ((ResultFailure) result).exception : null;
    }
}
