/*
 * Converts numbers to packed sp sizes through TextUnit.sp.
 */
package unnamed;

/** Makes text sizes (Compose's Int.sp / Float.sp); see {@link TextUnit}. */
public final class TextUnits {
    private TextUnits() {
    }

    public static long sp(int value) {
        return TextUnit.sp(value);
    }

    public static long sp(float value) {
        return TextUnit.sp(value);
    }

    /**
     * Narrows to float first, so doubles lose precision beyond float range.
     */
    public static long sp(double value) {
        return TextUnit.sp((float) value);
    }
}
