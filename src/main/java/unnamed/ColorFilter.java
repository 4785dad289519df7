/*
 * Holds either a tint (a colour plus a blend mode) or a colour matrix, created only through the
 * factories, and builds the matching Android filter on demand. A non-null matrix marks the matrix
 * kind, and toAndroid, equals and toString all branch on it.
 */
package unnamed;

/**
 * A colour filter (Compose's ColorFilter): tint with a colour and blend mode, or a colour matrix.
 * It keeps its values and makes the matching android.graphics.ColorFilter for a paint.
 */
public final class ColorFilter implements rv {
    public final long color;
    public final int blendMode;
    public final float[] matrix;

    private ColorFilter(long color, int blendMode, float[] matrix) {
        this.color = color;
        this.blendMode = blendMode;
        this.matrix = matrix;
    }

    /** Tint: blend {@code color} into the drawing with {@code blendMode} (5 = SrcIn by default). */
    public static ColorFilter tint(long color, int blendMode) {
        return new ColorFilter(color, blendMode, null);
    }

    public static ColorFilter colorMatrix(float[] matrix) {
        // The array is cloned, so later writes by the caller do not change this filter. Every
        // matrix filter gets colour Unspecified and mode 3, so matrix filters differ only by their
        // arrays.
        return new ColorFilter(ColorOps.Unspecified, 3, matrix.clone());
    }

    public android.graphics.ColorFilter toAndroid() {
        // The factories guarantee that a tint always has a null matrix and a matrix filter never
        // does.
        if (matrix != null) {
            return new android.graphics.ColorMatrixColorFilter(matrix);
        }
        return new android.graphics.PorterDuffColorFilter(ColorOps.toArgb(color), BlendModes.toPorterDuff(blendMode));
    }

    @Override
    public boolean equals(Object other) {
        // Arrays.equals compares contents and treats two nulls as equal, so two tints match on
        // colour and mode alone.
        return other instanceof ColorFilter && color == ((ColorFilter) other).color
                && blendMode == ((ColorFilter) other).blendMode && java.util.Arrays.equals(matrix, ((ColorFilter) other).matrix);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode(null) is 0, so a tint hashes to Long.hashCode(color) * 31 + blendMode.
        return Long.hashCode(color) * 31 + blendMode + java.util.Arrays.hashCode(matrix);
    }

    @Override
    public String toString() {
        return matrix != null ? "ColorMatrixColorFilter" : "BlendModeColorFilter(color=" + ColorOps.describe(color) + ", blendMode=" + BlendModes.name(blendMode) + ")";
    }
}
