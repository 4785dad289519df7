/*
 * Draws a settings row's trailing "›" glyph and forwards composable-lambda remembering to
 * RuntimeHelpers. trailingIndicator resolves each defaulted argument, opens a centred box node
 * sized to that dp, draws the glyph inside at the same number in sp, and closes the node, so begin
 * and end must stay paired.
 */
package unnamed;

/** Small widgets of the settings rows, and the composable-lambda remember under this name. */
public final class ComposeWidgets {
    private ComposeWidgets() {
    }

    /** The call site's composable lambda (remembered; see RuntimeHelpers.rememberBlock). */
    public static ComposableBlock rememberLambda(int key, Object block, Object composer) {
        return RuntimeHelpers.rememberBlock(key, block, composer);
    }

    /**
     * A row's trailing "›" of size (a DpValue; default 16 dp) in color (0 / defaulted: the content
     * colour at 60 %). defaults bit 1: no modifier; bit 2: default size; bit 4: default colour.
     */
    public static void trailingIndicator(UiModifier modifier, DpValue size, long color, Object composer, int changed, int defaults) {
        UiModifier m = (defaults & 1) != 0 || modifier == null ? ModifierCompanion.INSTANCE : modifier;
        float dp = (defaults & 2) != 0 || size == null ? 16f : size.value();
        // A zero or unspecified colour also counts as defaulted: passing 0L gives the content
        // colour with alpha 0.6.
        long tint = (defaults & 4) != 0 || color == 0L || !ColorOps.isSpecified(color)
                ? ColorOps.withAlpha(0.6f, UiLocals.contentColor(composer)) : color;
        UiNodes.begin(composer, LayoutPolicies.box(AlignmentValues.Center, false), UiModifiers.size(m, dp));
        UiText.materialText("›", null, tint, TextUnit.sp(dp), null, null, 0L, null, 0L, 1, true, 1, 1, null, null, composer, 0);
        UiNodes.end(composer);
    }
}
