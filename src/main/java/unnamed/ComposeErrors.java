/*
 * Builds or throws the runtime errors of composable code. missingBranch and invalidBranch return
 * the exception, leaving the throw to the caller. report never returns normally.
 */
package unnamed;

/** Errors of compiled composable code. */
public final class ComposeErrors {
    private ComposeErrors() {
    }

    /** A `when` in a composable met a value it has no branch for (the group key says where): the error to throw. */
    public static IllegalStateException missingBranch(Object composer, int key, boolean inGroup) {
        // Only key reaches the message; composer and inGroup do not affect the result.
        return new IllegalStateException("No branch for this value (group " + key + ")");
    }

    /** The same, under the name other screens use. */
    public static IllegalStateException invalidBranch(Object composer, int key, boolean inGroup) {
        // Identical to missingBranch.
        return missingBranch(composer, key, inGroup);
    }

    /** Compose's composeImmediateRuntimeError: an internal runtime error, thrown at once. (app) */
    public static void report(String message) {
        // Always throws, whatever the message, so callers never continue past it.
        throw new IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API ("
                + message + "). Please report to Google or use https://goo.gle/compose-feedback");
    }
}
