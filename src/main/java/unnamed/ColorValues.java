/*
 * Constant aliases and thin wrappers over ColorOps, plus sRGB packing of an ARGB long.
 */
package unnamed;

/** Packed colours (see {@link ColorOps}) under the name some files use. */
public final class ColorValues {
    public static final long UNSPECIFIED = ColorOps.Unspecified;
    public static final long unspecified = ColorOps.Unspecified;
    public static final long WHITE = ColorOps.White;
    public static final long transparent = ColorOps.Transparent;

    private ColorValues() {
    }

    /** The colour of an ARGB value given as a long (its low 32 bits), e.g. 0xFF112233L. */
    public static long of(long argb) {
        // Shifts the ARGB into the high word and leaves the low word zero: 0xFF112233L becomes
        // 0xFF11223300000000L; any bits above the low 32 are lost.
        return argb << 32;
    }

    /** The same colour with alpha {@code alpha}. */
    public static long withAlpha(float alpha, long color) {
        return ColorOps.withAlpha(alpha, color);
    }

    public static boolean same(long first, long second) {
        return first == second;
    }
}
