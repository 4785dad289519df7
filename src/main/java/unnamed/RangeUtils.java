/*
 * Clamping helpers for float, int and long that share one contract, plus a text-size packer that
 * delegates to TextUnit.pack.
 */
package unnamed;

/** Range helpers of several areas. Members are added by whoever needs one. */
public final class RangeUtils {
    private RangeUtils() {
    }

    /** {@code value} limited to {@code min}..{@code max}. */
    public static float coerceIn(float value, float min, float max) {
        // An inverted range throws rather than picking a bound; min equal to max is allowed and
        // returns that value.
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        // For example, with 0..10 a value of 12 gives 10 and -3 gives 0; a NaN value fails value <
        // min, and Math.min then returns NaN.
        return value < min ? min : Math.min(value, max);
    }

    /** {@code value} limited to {@code min}..{@code max}. */
    public static int coerceIn(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        // Same rule as the float version: 5 in 0..10 stays 5.
        return value < min ? min : Math.min(value, max);
    }

    /** {@code value} limited to {@code min}..{@code max}. */
    public static long coerceIn(long value, long min, long max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : Math.min(value, max);
    }

    /** A text size of {@code value} in the unit {@code type} (see {@link TextUnit}). */
    public static long pack(float value, long type) {
        // The argument order differs: this method takes value first, and TextUnit.pack takes type
        // first.
        return TextUnit.pack(type, value);
    }
}
