/*
 * Draws the content clipped to the element's shape, outlined at the current size and layout
 * direction.
 */
package unnamed;

/** The node of a {@link ClipElement}: clips to the outline, then draws the content. */
public final class ClipNode extends ModifierNode implements DrawModifier {
    public ClipElement element;

    public ClipNode(ClipElement element) {
        this.element = element;
    }

    @Override
    public void draw(DrawScope scope) {
        NativeCanvas canvas = scope.getDrawContext().getCanvas();
        ShapeOutline outline = Shapes.outline(element.shape, scope.getSize(), scope.getLayoutDirection(), scope);
        // restore sits in finally so the clip is undone even if drawing throws; scope must be a
        // ContentDrawScope.
        canvas.save();
        try {
            outline.clip(canvas);
            ((ContentDrawScope) scope).drawContent();
        } finally {
            canvas.restore();
        }
    }
}
