/*
 * Static helper that always throws IllegalStateException with the given message and never returns.
 */
package unnamed;

/** Kotlin check() failures. */
public final class StateChecks {
    private StateChecks() {
    }

    /** Throws IllegalStateException(message). */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
