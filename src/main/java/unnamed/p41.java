/*
 * Holds a shadow description together with the outline it applies to, and paints it into a draw
 * scope on request using the given colour, alpha and blend mode.
 */
package unnamed;

/**
 * A shadow drawn from a shape's outline: i the shadow, the outline made for the size it is drawn
 * at. The shadow fills the outline, grown by the spread (a stroke twice the spread around it);
 * the blur radius and the colour filter are not drawn (no pixels in this toolkit).
 */
public final class p41 {
    public final bp4 i;
    public final b52 outline;

    public p41(bp4 shadow, b52 outline) {
        this.i = shadow;
        this.outline = outline;
    }

    /** Draws the shadow into scope: colour, alpha (0..1) and blend mode as given. */
    public void a(k31 scope, rv colorFilter, long size, long color, float alpha, int blendMode) {
        // Nothing is drawn when alpha is zero or below, or when the size is empty in either
        // direction.
        if (alpha <= 0f || SizeValues.width(size) <= 0f || SizeValues.height(size) <= 0f) {
            return;
        }
        PathWrapper path = ((ShapeOutline) outline).toPath();
        Brush brush = new SolidColorBrush(color);
        scope.drawPath(path, brush, alpha, Fill.INSTANCE, blendMode);
        float spread = scope.k0(i.b);
        if (spread > 0f) {
            // A stroke is centred on the path, so a width of twice the spread reaches exactly
            // spread beyond the outline: spread 4 gives an 8-wide stroke extending 4 outside.
            scope.drawPath(path, brush, alpha, new StrokeDrawStyle(2f * spread), blendMode);
        }
    }
}
