/*
 * Wraps Integer.compare, which uses no subtraction. For example, compare(Integer.MIN_VALUE, 1) is
 * negative, whereas MIN_VALUE - 1 would wrap to a positive number.
 */
package unnamed;

/** Primitive comparisons (Kotlin's Intrinsics.compare). */
public final class VMClassRegistry {
    private VMClassRegistry() {
    }

    /** Negative, zero or positive as a is below, equal to or above b. */
    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }
}
