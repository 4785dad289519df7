/*
 * Joins the parts in order with no separator and always throws. For example, warn("a", "b") fails
 * with the message "ab".
 */
package unnamed;

/** A failed check whose message is built from parts (Kotlin's check(cond) { "..." }). */
public final class WarningLog {
    private WarningLog() {
    }

    /** Throws IllegalStateException with the parts joined. */
    public static void warn(String... parts) {
        StringBuilder message = new StringBuilder();
        for (String part : parts) {
            message.append(part);
        }
        throw new IllegalStateException(message.toString());
    }
}
