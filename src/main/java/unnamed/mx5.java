/*
 * Holds a shared empty byte array and a lenient parser from text to a non-negative int.
 */
package unnamed;

/** HTTP helpers under their short names (OkHttp's internal Util): a the empty byte array, n a number parser. */
public final class mx5 {
    public static final byte[] a = new byte[0];

    private mx5() {
    }

    /**
     * text as a non-negative int: a negative number gives 0, a number above Integer.MAX_VALUE gives
     * Integer.MAX_VALUE, anything that is not a number gives defaultValue (OkHttp's toNonNegativeInt).
     */
    public static int n(int defaultValue, String text) {
        // Null text gives the default without any parsing.
        if (text == null) {
            return defaultValue;
        }
        try {
            // Parsing as a long lets out-of-range ints clamp instead of failing: "3000000000"
            // gives Integer.MAX_VALUE and "-5" gives 0, while "12a" or a number too large even for
            // a long gives defaultValue.
            long value = Long.parseLong(text);
            if (value > Integer.MAX_VALUE) {
                return Integer.MAX_VALUE;
            }
            return value < 0 ? 0 : (int) value;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
