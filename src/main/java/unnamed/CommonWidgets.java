/*
 * Wraps image drawing and a sheet handle. IconImage resolves its default mask bits before calling
 * UiImages.image, and SheetContent draws a centred, pill-shaped handle bar.
 */
package unnamed;

/** Image under a name some files use; see {@link UiImages#image}. */
public final class CommonWidgets {
    private CommonWidgets() {
    }

    /** Compose's Image(painter, contentDescription, modifier, alignment, contentScale, alpha) with a default mask (bits 3-5). */
    public static void IconImage(Object painter, String contentDescription, UiModifier modifier, Object alignment, Object contentScale,
            float alpha, Object composer, int changed, int mask) {
        // Bits 4, 8, 16 and 32 reset modifier, alignment, contentScale and alpha: mask 36 gives a
        // null modifier and alpha 1 but keeps the passed alignment and scale.
        UiImages.image(painter, contentDescription, (mask & 4) != 0 ? null : modifier, (mask & 8) != 0 ? null : alignment,
                (mask & 16) != 0 ? null : contentScale, (mask & 32) != 0 ? 1f : alpha, null, composer);
    }

    /**
     * A bottom sheet's drag handle (screens): a 32 × 4 dp rounded bar in onSurfaceVariant at 40 %,
     * centred with 12 dp above and below. {@code scope} is the sheet's column scope.
     */
    public static void SheetContent(Object scope, UiModifier modifier, Object composer, int changed) {
        uc0 s = (uc0) UiNodes.composer(composer).consume(ThemeLocals.colorScheme);
        // The outer box fills the width, so its Center alignment puts the bar in the horizontal
        // middle.
        UiNodes.begin(composer, LayoutPolicies.box(AlignmentValues.Center, false),
                UiModifiers.padding(UiModifiers.fillMaxWidth(modifier != null ? modifier : ModifierCompanion.INSTANCE, 1f), 0f, 12f));
        // roundedPercent(50) rounds each end by half the 4 dp height, which gives the bar its pill
        // shape.
        UiLayouts.box(UiModifiers.background(UiModifiers.size(ModifierCompanion.INSTANCE, 32f, 4f), ColorOps.withAlpha(0.4f, s.s),
                Shapes.roundedPercent(50)), composer);
        UiNodes.end(composer);
    }
}
