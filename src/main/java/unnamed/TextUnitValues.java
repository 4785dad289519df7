/*
 * Gives TextUnit aliases: UNSPECIFIED and a bitwise equality.
 */
package unnamed;

/** TextUnit helpers under the name some files use; see {@link TextUnit}. */
public final class TextUnitValues {
    public static final long UNSPECIFIED = TextUnit.Unspecified;

    private TextUnitValues() {
    }

    /** Whether two packed TextUnits are the same value (TextUnit.equals). */
    public static boolean same(long first, long second) {
        // Compares packed bits, so Unspecified equals itself even though its NaN value would fail
        // a float ==.
        return first == second;
    }
}
