/*
 * A holder of two precondition helpers that cannot be instantiated: r returns its argument
 * unchanged unless it is null, and v never returns.
 */
package unnamed;

/** Precondition helpers (grab-bag: add members by insertion). */
public final class ob3 {
    private ob3() {
    }

    /** requireNotNull: {@code value} itself, or an IllegalArgumentException with {@code message} when it is null. (uh2) */
    public static Object r(Object value, String message) {
        // Checks only for null; an empty string or any other value comes back as the same object.
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    /** The empty-collection failure (Kotlin's maxOf/first on nothing): always throws NoSuchElementException. (uh2) */
    public static void v() {
        throw new java.util.NoSuchElementException();
    }
}
