/*
 * Helpers that always throw IllegalArgumentException or IllegalStateException with the given
 * message. The Void-returning pair can sit where an expression is expected, but never returns
 * normally.
 */
package unnamed;

public abstract class Preconditions2 {
    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final Void failWithArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static final Void failWithState(String message) {
        throw new IllegalStateException(message);
    }
}
