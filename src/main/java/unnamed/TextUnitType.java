/*
 * Compares unit types as plain longs, bit for bit.
 */
package unnamed;

/** Unit types of a {@link TextUnit} (Compose's TextUnitType). */
public final class TextUnitType {
    private TextUnitType() {
    }

    public static boolean isEqual(long a, long b) {
        return a == b;
    }
}
