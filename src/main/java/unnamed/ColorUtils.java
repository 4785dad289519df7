/*
 * Static colour helpers in two forms. Packed Compose colour longs are delegated to ColorOps or
 * read from the theme; plain ARGB ints are handled with bit operations.
 */
package unnamed;

/** Colour lookups in a composition. */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** An indicator's default colour: the current scheme's primary. */
    public static long defaultColor(Object composer) {
        // Reads the colorScheme composition local through the composer, so it must run inside a
        // composition; the value is cast to ColorPalette.
        return ((ColorPalette) UiNodes.composer(composer).consume(ThemeLocals.colorScheme)).primary;
    }

    /** Opaque white (scr). */
    public static final long WHITE = ColorOps.White;

    /** color with its alpha set to alpha (Compose's Color.copy(alpha)) (scr). */
    public static long withAlpha(float alpha, long color) {
        return ColorOps.withAlpha(alpha, color);
    }

    /** An ARGB int colour with its alpha set to alpha (0..1, rounded); the diagram palettes' form. (diag4) */
    public static int withAlpha(float alpha, int argb) {
        // Alpha is clamped to 0..1 before scaling: 0.5 gives round(127.5) = 128, that is 0x80, and
        // 1.5 gives 255.
        int a = Math.round(Math.max(0.0F, Math.min(1.0F, alpha)) * 255.0F);
        return (a << 24) | (argb & 0x00FFFFFF);
    }

    /** The red channel (0-255) of an ARGB colour. (diag3) */
    public static int red(int color) {
        return (color >> 16) & 0xff;
    }

    /** The green channel (0-255) of an ARGB colour. (diag3) */
    public static int green(int color) {
        return (color >> 8) & 0xff;
    }
}
