/*
 * Draws the playing indicator inside two nested boxes. The outer box takes the caller's modifier,
 * alignment and min-constraint setting. The inner box is centered, padded and as tall as the style
 * says, and holds the indicator drawing.
 */
package unnamed;

/**
 * The "being read aloud" indicator of a message (animated bars, DiagramStyles.MiPlayingIndicator)
 * in a box of {@code modifier}: show(modifier, alignment, propagateMinConstraints, reverse?,
 * padding, style, composer, changed, mask).
 */
public final class PlayingIndicator {
    private PlayingIndicator() {
    }

    public static void show(UiModifier modifier, Object alignment, boolean propagateMinConstraints, boolean reverse, float padding,
            IndicatorStyles style, Object composer, int changed, int mask) {
        Composer c = (Composer) composer;
        // A null style falls back to the regular style, just as a null alignment and modifier fall
        // back below.
        IndicatorStyles s = style != null ? style : IndicatorStyles.regular;
        UiNodes.begin(c, LayoutPolicies.box(alignment != null ? alignment : AlignmentValues.Center, propagateMinConstraints),
                modifier != null ? modifier : ModifierCompanion.INSTANCE);
        UiNodes.begin(c, LayoutPolicies.box(AlignmentValues.Center, false),
                UiModifiers.height(UiModifiers.padding(ModifierCompanion.INSTANCE, padding), s.height));
        DiagramStyles.MiPlayingIndicator(0L, c, 0);
        // The two end calls close the two begin calls in reverse order, inner box first.
        UiNodes.end(c);
        UiNodes.end(c);
    }
}
