/*
 * Static ARGB integer arithmetic; each function clamps its fraction to 0..1 before using it.
 */
package unnamed;

/** Colour arithmetic for diagram drawing. */
public final class BitmapColorHelper {
    private BitmapColorHelper() {
    }

    /** color with its alpha scaled by fraction (0..1): a translucent tint of it. */
    public static int blendColor(float fraction, int color) {
        float f = Math.max(0f, Math.min(1f, fraction));
        // Example: 0x80FF0000 at 0.5 gives alpha 64, so 0x40FF0000; the RGB bits are kept as they
        // were.
        int alpha = Math.round(((color >>> 24) & 0xff) * f);
        return (alpha << 24) | (color & 0x00FFFFFF);
    }

    /** The colour between a and b at fraction t (0 gives a, 1 gives b), channel by channel. */
    public static int mix(int a, int b, float t) {
        float f = Math.max(0f, Math.min(1f, t));
        int out = 0;
        for (int shift = 0; shift <= 24; shift += 8) {
            int ca = (a >>> shift) & 0xff;
            int cb = (b >>> shift) & 0xff;
            // Alpha is blended along with the colours. Example: 0xFF000000 to 0xFFFFFFFF at 0.5
            // rounds 127.5 to 128 per colour channel, giving 0xFF808080.
            out |= (Math.round(ca + (cb - ca) * f) & 0xff) << shift;
        }
        return out;
    }
}
