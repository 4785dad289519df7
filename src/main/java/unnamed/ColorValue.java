/*
 * Wraps one ARGB int, mirrored in three fields, and converts between it, channel fractions and
 * packed Compose colour longs. In those longs the high 32 bits carry the ARGB and the low 32 bits
 * are zero. Float input goes through channel, which clamps each fraction to 0..1 and rounds it
 * onto 0..255.
 */
package unnamed;

/**
 * A diagram colour: one 0xAARRGGBB int. {@link #value} and {@link #raw} are the same int under
 * the names some files read. {@link ColorValue2}, {@link Color} and {@link ColorFormat} are
 * colours under other names (they extend this class); {@link AdaptiveColor} is a light/dark pair
 * whose int is 0 (it resolves through its own fields).
 */
public class ColorValue {
    public final int argb;
    public final int value;
    public final int raw;

    public ColorValue(int argb) {
        this.argb = argb;
        this.value = argb;
        this.raw = argb;
    }

    /** A Compose colour long (sRGB: the ARGB int in the high 32 bits). */
    public ColorValue(long composeColor) {
        // The unsigned shift keeps only the high word, so any colour-space id in the low bits is
        // dropped.
        this((int) (composeColor >>> 32));
    }

    /** From red, green, blue and alpha fractions 0..1. */
    public ColorValue(float red, float green, float blue, float alpha) {
        this(argbOf(red, green, blue, alpha));
    }

    /** For colours that are not one int (AdaptiveColor). */
    protected ColorValue() {
        this(0);
    }

    public static int argbOf(float red, float green, float blue, float alpha) {
        return (channel(alpha) << 24) | (channel(red) << 16) | (channel(green) << 8) | channel(blue);
    }

    private static int channel(float f) {
        // For example 0.5 becomes 128 and -0.2 becomes 0.
        return Math.round(Math.max(0.0f, Math.min(1.0f, f)) * 255.0f);
    }

    /** This colour as a Compose colour long. */
    public final long toComposeColor() {
        return ((long) this.argb) << 32;
    }

    /** A Compose colour long with its alpha replaced by alpha (0..1). */
    public static long withAlpha(float alpha, long composeColor) {
        int argb = (int) (composeColor >>> 32);
        int a = channel(alpha);
        // The red, green and blue bytes are kept and the low word is zero, so the result is always
        // an sRGB packed colour.
        return ((long) ((argb & 0x00FFFFFF) | (a << 24))) << 32;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // An AdaptiveColor argument never matches, so its placeholder int 0 does not equal a
        // ColorValue(0) on this side.
        return other instanceof ColorValue && !(other instanceof AdaptiveColor) && ((ColorValue) other).argb == this.argb;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.argb);
    }

    @Override
    public String toString() {
        return "Color(" + ColorFormat.format(this.argb) + ")";
    }
}
