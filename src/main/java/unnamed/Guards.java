/*
 * fail always throws, so code after a call to it is never reached.
 */
package unnamed;

/** State checks (Kotlin's error()). */
public final class Guards {
    private Guards() {
    }

    /** A state check failed: throws IllegalStateException(message). */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
