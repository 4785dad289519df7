/*
 * Describes where loading older messages stands, with shared instances for the fixed states and a
 * new instance for each failure that carries its message.
 */
package unnamed;

/**
 * The state of loading older chat history: a idle (more may be loaded), b loading, c failed (with
 * its message), d everything loaded; e is the screen's default (idle).
 */
public final class vo2 {
    /**
     * kind must stay between 0 and 3, because toString uses it as an index into its name array.
     */
    public static final int IDLE = 0, LOADING = 1, FAILED = 2, END = 3;
    public static final vo2 a = new vo2(IDLE, null);
    public static final vo2 b = new vo2(LOADING, null);
    public static final vo2 d = new vo2(END, null);
    public static final vo2 e = a;

    public final int kind;
    public final String message;

    public vo2(int kind, String message) {
        this.kind = kind;
        this.message = message;
    }

    /** A failed load with its message. */
    public static vo2 c(String message) {
        return new vo2(FAILED, message);
    }

    /**
     * A failure still allows loading, so the user can retry; loading and end both block it.
     */
    public boolean canLoadMore() {
        return kind == IDLE || kind == FAILED;
    }

    @Override
    public boolean equals(Object other) {
        // Equality is by kind and message, so two c("x") instances are equal and new vo2(IDLE,
        // null) equals a.
        return other instanceof vo2 && ((vo2) other).kind == kind && java.util.Objects.equals(((vo2) other).message, message);
    }

    @Override
    public int hashCode() {
        return kind * 31 + java.util.Objects.hashCode(message);
    }

    @Override
    public String toString() {
        // Example: c("timeout") prints Failed(timeout), and a prints Idle.
        return new String[] {"Idle", "Loading", "Failed", "End"}[kind] + (message != null ? "(" + message + ")" : "");
    }
}
