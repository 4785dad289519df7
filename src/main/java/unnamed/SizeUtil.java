/*
 * Turns a possibly undefined target side into a pixel value for decoding.
 */
package unnamed;

/** Target size helpers of the image decoder. */
public final class SizeUtil {
    private SizeUtil() {
    }

    /**
     * A target side in pixels (Coil's Dimension.toPx): the side itself, or for an undefined side
     * the extreme that lets the other side decide (FILL: Int.MIN_VALUE, FIT: Int.MAX_VALUE).
     */
    public static int computeSize(int side, ImageScale scale) {
        if (side != TargetSize.UNDEFINED) {
            return side;
        }
        // For example, an undefined side with FIT gives Integer.MAX_VALUE, so the other side alone
        // bounds the result. Any scale other than FILL takes this branch.
        return scale == ImageScale.FILL ? Integer.MIN_VALUE : Integer.MAX_VALUE;
    }
}
