/*
 * Static helpers kept in one holder that share no state: a table lookup that keeps the sign of its
 * input, a diagram theme built from a color scheme, the host view's insets read through a
 * composer, and a fixed image content scale. The public constructor lets an instance be passed as
 * build's first argument.
 */
package unnamed;

/** Helpers of several areas. Members are added by whoever needs one. */
public final class Defaults2 {
    /** The diagram theme builder instance (DiagramTheme makes one); it holds no state. */
    public Defaults2() {
    }

    /**
     * Looks {@code value} up in a table mapping {@code from} to {@code to} (both ascending, same
     * length), interpolating between entries, from 0 below the first entry and with the last ratio
     * beyond the end; the sign of {@code value} is kept.
     */
    public static float interpolate(float value, float[] from, float[] to) {
        float sign = Math.signum(value);
        float v = Math.abs(value);
        // binarySearch needs from sorted ascending; a non-negative result is an exact hit, and a
        // negative one encodes the insertion point p as -p-1.
        int index = java.util.Arrays.binarySearch(from, v);
        if (index >= 0) {
            return sign * to[index];
        }
        // lower is the index of the entry just below v: with from = {1, 2, 4} and v = 3,
        // binarySearch returns -3, so the insertion point is 2 and lower is 1.
        int lower = -(index + 1) - 1;
        float startX, startY, endX, endY;
        if (lower >= from.length - 1) {
            float lastX = from[from.length - 1], lastY = to[to.length - 1];
            // A zero last x would make the ratio divide by zero, so the result is 0.
            if (lastX == 0f) {
                return 0f;
            }
            // value already carries its sign, so no extra sign factor is applied: with a last from
            // of 4 and a last to of 8, a value of -6 becomes -12.
            return value * (lastY / lastX);
        } else if (lower == -1) {
            // Below the first entry the line runs from the origin (0, 0) to the first entry.
            startX = 0f;
            startY = 0f;
            endX = from[0];
            endY = to[0];
        } else {
            startX = from[lower];
            endX = from[lower + 1];
            startY = to[lower];
            endY = to[lower + 1];
        }
        // Equal x ends give a fraction of 0 instead of dividing by zero; otherwise the fraction is
        // clamped to 0..1. For example, v = 3 between x values 2 and 4 gives 0.5.
        float fraction = endX == startX ? 0f : Math.max(0f, Math.min(1f, (v - startX) / (endX - startX)));
        return sign * (startY + (endY - startY) * fraction);
    }

    /**
     * Nodes use surfaceVariant, primary and text with width 1.5, edges use textMuted at 1.5, and
     * clusters use a 0.35 blend of surfaceVariant with border at 1.0. Every per-chart color set is
     * derived from the same scheme.
     */
    public static DiagramTheme build(Defaults2 defaults, ColorScheme colors) {
        ElementDecoration nodeDefaults = new ElementDecoration(new ColorValue(colors.surfaceVariant), new ColorValue(colors.primary),
                Float.valueOf(1.5f), new ColorValue(colors.text));
        EdgeDefaults edgeDefaults = new EdgeDefaults(new ColorValue(colors.textMuted), Float.valueOf(1.5f), null);
        ClusterDefaults clusterDefaults = new ClusterDefaults(new ColorValue(MathUtils.blend(0.35f, colors.surfaceVariant)),
                new ColorValue(colors.border), Float.valueOf(1.0f));
        return new DiagramTheme(colors, DiagramTheme.DEFAULT_TYPOGRAPHY, nodeDefaults, edgeDefaults, clusterDefaults,
                ArrowDefaults.DEFAULT, colors.background, GraphColors.of(colors), PieColors.of(colors), TreeColors.of(colors),
                SequenceColors.of(colors), TimeSeriesColors.of(colors));
    }


    /** The host view's safe-drawing window insets by side (read through LocalView). */
    public static InsetsSides getValueOrNull(Object composer) {
        // LocalView is read from the current composition; when the value is not a View,
        // InsetsSides receives null.
        Object view = UiNodes.composer(composer).consume(CompositionLocals.LocalView);
        return new InsetsSides(view instanceof android.view.View ? (android.view.View) view : null);
    }

    /** The content scale of images in chat messages (Crop; added by screens). */
    public static final ContentScaleSpec contentScale = ContentScaleSpec.Crop;
}
