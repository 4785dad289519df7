/*
 * A single helper that never returns: report always throws IllegalStateException with its message.
 */
package unnamed;

/** Throws for a broken precondition (Compose's throwIllegalStateException). */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }
}
