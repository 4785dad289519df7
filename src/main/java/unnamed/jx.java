/*
 * Collects unrelated static helpers: Material tooltip shape and colour tokens, a close routine
 * that keeps a pending failure primary, thin layout adapters and a font-weight factory. The layout
 * adapters do no layout work of their own. They only rewrite their mask or default arguments and
 * then delegate to AppWidgets.column or UiLayouts.box, so their mask bits must line up with what
 * those targets expect.
 */
package unnamed;

/** Static helpers of many areas. Members are added by whoever needs one. */
public final class jx {
    private jx() {
    }

    // Material 3 rich-tooltip tokens (UtilityHelpers.resolveThemeDefaults): u the container shape,
    // t the container colour, w the content colour, s the title colour, v the action colour. (uh3)
    public static final CornerSizeKey u = CornerSizeKey.CornerMedium;
    public static final ColorRole t = ColorRole.SurfaceContainer;
    public static final ColorRole w = ColorRole.OnSurfaceVariant;
    public static final ColorRole s = ColorRole.OnSurface;
    public static final ColorRole v = ColorRole.Primary;

    /** Kotlin's closeFinally: closes resource; a failure while closing is added to cause when there is one. */
    public static void D(AutoCloseable resource, Throwable cause) {
        // A null resource is skipped, so callers may pass an optional closeable without checking
        // it first.
        if (resource == null) return;
        // With no pending failure, a close failure propagates: runtime exceptions as they are,
        // checked ones wrapped in RuntimeException.
        if (cause == null) {
            try {
                resource.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return;
        }
        // With a pending failure, any close failure, even an Error, is attached to cause as
        // suppressed, so cause stays the primary exception and the close failure is still
        // recorded.
        try {
            resource.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }

    /** The app's Column (screens): see {@link AppWidgets#column}. */
    public static void e(UiModifier modifier, Object arrangement, Object alignment, boolean scrollable, float spacing, Object content,
            Object composer, int changed, int mask) {
        // The mask passes through unchanged, so its bit layout must already match
        // AppWidgets.column's parameter order.
        AppWidgets.column(modifier, arrangement, alignment, scrollable, spacing, content, composer, mask);
    }

    /**
     * The app's Column without an arrangement (screens): t(modifier, horizontalAlignment,
     * scrollable, spacing, content); see {@link AppWidgets#column}. Mask bit k: parameter k absent.
     */
    public static void t(UiModifier modifier, Object alignment, boolean scrollable, float spacing, Object content, Object composer,
            int changed, int mask) {
        // Remaps this overload's mask onto the full column signature. Arrangement is always marked
        // absent (bit 2), and bits 2, 4 and 8 here move to 4, 8 and 16 for the later parameters.
        // Example: mask 5 (modifier and scrollable absent) becomes 1 | 2 | 8 = 11.
        AppWidgets.column(modifier, null, alignment, scrollable, spacing, content, composer,
                ((mask & 1) != 0 ? 1 : 0) | 2 | ((mask & 2) != 0 ? 4 : 0) | ((mask & 4) != 0 ? 8 : 0) | ((mask & 8) != 0 ? 16 : 0));
    }

    /**
     * Box(modifier, contentAlignment, propagateMinConstraints, content): content gets (box scope,
     * composer, changed). Mask bit 2: alignment absent (top start), bit 4: propagateMin absent. (grab2)
     */
    public static void v(UiModifier modifier, Object contentAlignment, boolean propagateMinConstraints, Object content, nn1 composer,
            int changed, int mask) {
        // Alignment falls back to TopStart both when bit 2 marks it absent and when null is
        // passed. propagateMinConstraints is forced false whenever bit 4 is set.
        UiLayouts.box(modifier, (mask & 2) != 0 || contentAlignment == null ? AlignmentValues.TopStart : contentAlignment,
                (mask & 4) == 0 && propagateMinConstraints, content, composer);
    }

    /** Compose's FontWeight(weight). */
    public static FontWeight q(int weight) {
        return new FontWeight(weight);
    }
}
