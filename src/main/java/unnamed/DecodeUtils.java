/*
 * Static arithmetic only; the class is never instantiated.
 */
package unnamed;

/** Image decoding arithmetic (Coil's DecodeUtils). */
public final class DecodeUtils {
    private DecodeUtils() {
    }

    /** The factor that scales src to dst: FILL covers dst (the larger ratio), FIT fits inside it (the smaller). */
    public static double computeSizeMultiplier(int srcWidth, int srcHeight, int dstWidth, int dstHeight, Precision scale) {
        // Example: a 200x100 source into a 100x100 target gives ratios 0.5 and 1.0, so FILL picks
        // 1.0 and FIT picks 0.5; a zero source side gives Infinity or NaN rather than throwing.
        double widthPercent = (double) dstWidth / srcWidth;
        double heightPercent = (double) dstHeight / srcHeight;
        // Any Precision other than FILL takes the smaller ratio.
        return scale == Precision.FILL ? Math.max(widthPercent, heightPercent) : Math.min(widthPercent, heightPercent);
    }
}
