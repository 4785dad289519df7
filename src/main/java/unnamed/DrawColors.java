/*
 * Resolves a colour given as a ColorValue, a boxed number or anything else into one ARGB int.
 */
package unnamed;

/** The ARGB int of a colour given as an int, a boxed number or a {@link ColorValue}. */
public final class DrawColors {
    private DrawColors() {
    }

    public static int argb(Object color) {
        if (color instanceof ColorValue) {
            return ((ColorValue) color).argb;
        }
        if (color instanceof Number) {
            // A Long keeps only its low 32 bits, since intValue narrows it.
            return ((Number) color).intValue();
        }
        // Reached for null and for any other type, so an unknown colour draws opaque black instead
        // of failing.
        return 0xFF000000;
    }
}
