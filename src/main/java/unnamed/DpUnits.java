/*
 * Thin helpers that delegate dp equality and formatting to Dp.
 */
package unnamed;

/** Dp helpers (see {@link Dp}). */
public final class DpUnits {
    private DpUnits() {
    }

    /** Equal dp values (NaN equals NaN). */
    public static boolean equalTo(float a, float b) {
        // Unlike ==, under which NaN never equals itself, this treats two NaN values as equal.
        return Dp.isEqual(a, b);
    }

    /** "16.0.dp", or "Dp.Unspecified" for NaN. */
    public static String describe(float value) {
        return Dp.format(value);
    }
}
