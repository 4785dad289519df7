/*
 * areEqual compares two packed longs bit for bit.
 */
package unnamed;

/** Comparisons of packed long values (inline classes over a long). */
public final class PackedValues {
    private PackedValues() {
    }

    public static boolean areEqual(long a, long b) {
        return a == b;
    }
}
