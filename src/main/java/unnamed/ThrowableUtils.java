/*
 * Holds a guarded wrapper around Throwable.addSuppressed.
 */
package unnamed;

/** Throwable helpers. */
public final class ThrowableUtils {
    private ThrowableUtils() {
    }

    /** Adds suppressed to target's suppressed exceptions (unless it is target itself). */
    public static void addSuppressed(Throwable target, Throwable suppressed) {
        // Throwable.addSuppressed rejects self-suppression, so this check skips that case.
        if (target != suppressed) {
            target.addSuppressed(suppressed);
        }
    }
}
