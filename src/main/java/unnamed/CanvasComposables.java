/*
 * Draws through a spacer that carries drawBehind(onDraw); a null modifier is replaced by the
 * companion modifier before drawBehind is applied.
 */
package unnamed;

/** Compose's Canvas(modifier, onDraw): a spacer that draws {@code onDraw} (a function of the DrawScope) behind itself. */
public final class CanvasComposables {
    private CanvasComposables() {
    }

    public static void canvas(int changed, Object onDraw, Object composer, UiModifier modifier) {
        UiLayouts.spacer(UiModifiers.drawBehind(modifier != null ? modifier : ModifierCompanion.INSTANCE, onDraw), composer);
    }
}
