/*
 * Throws for failed preconditions: both helpers always throw and never return normally, so no code
 * after a call to either one runs.
 */
package unnamed;

/**
 * Failed preconditions (kotlin require/check): g throws IllegalArgumentException, i throws
 * IllegalStateException, each with message.
 */
public final class v9 {
    private v9() {
    }

    /** A failed require(...). */
    public static void g(String message) {
        // The message is passed through as given, with no prefix added.
        throw new IllegalArgumentException(message);
    }

    /** A failed check(...). */
    public static void i(String message) {
        throw new IllegalStateException(message);
    }
}
