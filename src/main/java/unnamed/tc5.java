/*
 * Static access to TextUnit under one name c: the field holds the Unspecified constant and the
 * method reads the number out of a packed unit.
 */
package unnamed;

/** Compose's TextUnit under its short name: c = Unspecified; c(unit) = the unit's value. */
public final class tc5 {
    public static final long c = TextUnit.Unspecified;

    private tc5() {
    }

    /** TextUnit.getValue: the number without its type (16 for 16.sp). */
    public static float c(long unit) {
        return TextUnit.valueOf(unit);
    }
}
