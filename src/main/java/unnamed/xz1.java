/*
 * Each method always throws, so a call never returns normally. a throws IllegalArgumentException
 * and c throws IllegalStateException, each with the message as given.
 */
package unnamed;

/** Short-named throwers of broken preconditions. Members are added by whoever needs one. */
public final class xz1 {
    private xz1() {
    }

    /** A required argument is wrong. */
    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A required state is wrong. */
    public static void c(String message) {
        throw new IllegalStateException(message);
    }
}
