/*
 * Holds one static helper that forwards to UiMaterial.surface.
 */
package unnamed;

/** Placeholder surfaces under this name. */
public final class IndicatorRenderer {
    private IndicatorRenderer() {
    }

    /**
     * A surface (Material's Surface) of shape and colour holding content (a (composer, changed)
     * function): modifier, shape, colour, content colour (0: none), tonal and shadow elevation (not
     * drawn here), content.
     */
    public static void drawIndicator(UiModifier modifier, Object shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Object content, Object composer, int changed, int mask) {
        // A content colour of 0L means none and becomes ColorOps.Unspecified. The two elevations,
        // changed and mask are not forwarded; 0 and Unspecified go in their place.
        UiMaterial.surface(modifier, shape, color, contentColor == 0L ? ColorOps.Unspecified : contentColor, 0f, ColorOps.Unspecified,
                content, composer);
    }
}
