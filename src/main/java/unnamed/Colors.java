/*
 * Reads a packed colour's space from its low six bits and its channels through ColorOps. It
 * rebuilds colours with AppUtils2.clampedColor when converting spaces or changing alpha. An
 * instance just boxes one packed long with value equality.
 */
package unnamed;

/**
 * Colour helpers on packed colours (Compose's Color functions; layout as in {@link ColorOps}: sRGB
 * colours hold ARGB in the high word and id 0, other spaces half floats and their id), plus a boxed
 * colour value ({@code new Colors(color)}, e.g. a border colour).
 */
public class Colors {
    /** The low bits of an sRGB colour (its colour space id, 0). */
    public static final int MARKER = 0;

    public final long value;

    public Colors(long value) {
        this.value = value;
    }

    public static ColorSpaceRef2 colorSpace(long color) {
        // Masks the low six bits, giving ids 0..63; ids spaceOf does not know fall back to sRGB.
        return ColorSpaceUtil.spaceOf((int) (color & 0x3FL));
    }

    public static float alpha(long color) {
        return ColorOps.alphaOf(color);
    }

    public static float red(long color) {
        return ColorOps.redOf(color);
    }

    public static float green(long color) {
        return ColorOps.greenOf(color);
    }

    public static float blue(long color) {
        return ColorOps.blueOf(color);
    }

    /** The colour converted to {@code space} (through XYZ), alpha kept. */
    public static long convert(long color, ColorSpaceRef2 space) {
        ColorSpaceRef2 source = colorSpace(color);
        // The same id means the same singleton space, so the colour is returned untouched, bits
        // exactly as given.
        if (source.id == space.id) {
            return color;
        }
        float[] values = {red(color), green(color), blue(color)};
        // toXyz and fromXyz both rewrite values in place, so after this line the array holds
        // components in the target space; their return values are not needed.
        space.fromXyz(source.toXyz(values));
        return AppUtils2.clampedColor(values[0], values[1], values[2], alpha(color), space);
    }

    /** The same colour (same space) with alpha {@code alpha} (Compose's copy(alpha = ...)). */
    public static long copyWithAlpha(float alpha, long color) {
        // Rebuilds from the channel floats in the colour's own space, so the result goes through
        // clampedColor even when alpha is unchanged.
        return AppUtils2.clampedColor(red(color), green(color), blue(color), alpha, colorSpace(color));
    }

    public static long withAlpha(float alpha, long color) {
        return copyWithAlpha(alpha, color);
    }

    /** The sRGB colour of an ARGB value given as a long (its low 32 bits). */
    public static long fromArgb(long argb) {
        return argb << 32;
    }

    /** Colour equality (packed values equal). */
    public static boolean sameColor(long first, long second) {
        return first == second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Colors && ((Colors) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return ColorOps.describe(value);
    }

    /** The multiplier data classes of colours start their hash with (compose-ui). */
    public static final int seed = 31;
}
