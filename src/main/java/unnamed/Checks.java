/*
 * Static helpers that throw IllegalArgumentException, IllegalStateException or
 * IndexOutOfBoundsException carrying the given message, plus two identical null-safe equality
 * tests.
 */
package unnamed;

public abstract class Checks {
    public static final void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Declared to return Void, but its only path throws, so it never hands back a value.
     */
    public static final Void illegalArgumentNothing(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static final Void illegalStateNothing(String message) {
        throw new IllegalStateException(message);
    }

    /** A failed argument check (Kotlin's require): IllegalArgumentException with the message. */
    public static final void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void indexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Two nulls are equal and a null against a non-null is unequal; otherwise the first argument's
     * equals decides, so an asymmetric equals can make same(a, b) differ from same(b, a).
     */
    public static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
