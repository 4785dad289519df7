/*
 * Only inspects an AssertionError, through its cause and message; it never throws.
 */
package unnamed;

/** Static helpers. */
public class AssertionUtil {
    /**
     * Whether an AssertionError is really an I/O failure: Android's socket code throws one with a
     * cause and a "getsockname failed" message when the socket is already closed.
     */
    public static boolean isIoFailure(AssertionError error) {
        String message = error.getMessage();
        // Both conditions are needed: an error with no cause, or with a null message, never counts
        // as I/O.
        return error.getCause() != null && message != null && message.contains("getsockname failed");
    }
}
