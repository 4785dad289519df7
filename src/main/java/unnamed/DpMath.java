/*
 * Provides the ordering of dp values.
 */
package unnamed;

/** Dp arithmetic. */
public final class DpMath {
    private DpMath() {
    }

    /** Compares two Dp values (Float.compare). */
    public static int compare(float first, float second) {
        // Float.compare treats NaN as greater than every other value and -0.0 as less than 0.0.
        // For example, compare(1f, 2f) is negative.
        return Float.compare(first, second);
    }
}
