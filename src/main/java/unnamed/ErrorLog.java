/*
 * A single helper that always throws IllegalStateException with the given message and never
 * returns.
 */
package unnamed;

/** A failed check with a message (Kotlin's error()). */
public final class ErrorLog {
    private ErrorLog() {
    }

    /** Throws IllegalStateException(message). */
    public static void error(String message) {
        throw new IllegalStateException(message);
    }
}
