/*
 * Paints the element's shape under the content, filling it with the brush or else the colour.
 */
package unnamed;

/** The node of a {@link BackgroundElement}: draws the shape's outline, then the content. */
public final class BackgroundNode extends ModifierNode implements DrawModifier {
    public BackgroundElement element;

    public BackgroundNode(BackgroundElement element) {
        this.element = element;
    }

    @Override
    public void draw(DrawScope scope) {
        BackgroundElement e = element;
        ShapeOutline outline = Shapes.outline(e.shape, scope.getSize(), scope.getLayoutDirection(), scope);
        // A brush takes precedence over the colour; with no brush and an unspecified colour no
        // background is drawn, but the content still is.
        if (e.brush != null) {
            outline.draw(scope, e.brush, e.alpha, Fill.INSTANCE);
        } else if (ColorOps.isSpecified(e.color)) {
            // The colour is drawn at alpha 1f; the element's alpha applies only to brushes.
            outline.draw(scope, e.color, 1f, Fill.INSTANCE);
        }
        ((ContentDrawScope) scope).drawContent();
    }
}
