/*
 * Provides three static null-safe equality tests that behave alike: two nulls are equal, a null
 * and a non-null are not, and otherwise the first argument's equals decides.
 */
package unnamed;

/**
 * Static helpers of several areas; areEqual is null-safe equality (kotlin Intrinsics.areEqual).
 */
public final class Equality {

    private Equality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Null-safe equals (grab). */
    public static boolean objectsEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
