/*
 * Reads the progress value by calling progress once per call and picks the bar and track colours.
 * It then hands everything to UiMaterial.progressIndicator with 4f as a fixed argument; value is
 * passed on unclamped.
 */
package unnamed;

/** Material's LinearProgressIndicator under its short name. */
public final class i34 {

    private i34() {
    }

    /**
     * LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap, gapSize,
     * drawStopIndicator): a full-width bar filled to {@code progress()} (0..1).
     * Colour 0 / trackColor 0 (their defaults): the theme's primary / surfaceVariant.
     */
    public static void b(Object progress, UiModifier modifier, long color, long trackColor, int strokeCap, float gapSize,
            Object drawStopIndicator, Object composer, int changed) {
        Composer c = UiNodes.composer(composer);
        float value = ((Number) FnCalls.call(progress)).floatValue();
        uc0 scheme = (uc0) c.consume(ThemeLocals.colorScheme);
        // When a colour is 0 or ColorOps.isSpecified rejects it, the scheme's field is used
        // instead: scheme.a for the bar, scheme.r for the track.
        long bar = color != 0L && ColorOps.isSpecified(color) ? color : scheme.a;
        long track = trackColor != 0L && ColorOps.isSpecified(trackColor) ? trackColor : scheme.r;
        UiMaterial.progressIndicator(false, value, modifier, bar, track, 4f, composer);
    }
}
