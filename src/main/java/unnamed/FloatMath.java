/*
 * Stateless float helpers. minOfFour compares the values in pairs, e.g. (3, 1, 4, 2) gives min(1,
 * 2) = 1; a NaN among the four gives NaN.
 */
package unnamed;

/** Float helpers (kotlin minOf/maxOf forms). Grab-bag: add members by insertion. */
public final class FloatMath {
    private FloatMath() {
    }

    /** The least of four values (kotlin minOf(a, b, c, d)). */
    public static float minOfFour(float a, float b, float c, float d) {
        return Math.min(Math.min(a, b), Math.min(c, d));
    }
}
