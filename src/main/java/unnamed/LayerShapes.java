/*
 * Clips a content draw scope to a shape's outline, draws the content inside it and then undoes the
 * clip.
 */
package unnamed;

/** Applying a layer's clip shape. */
public final class LayerShapes {
    private LayerShapes() {
    }

    /** Draws the content of scope (a content draw scope) clipped to the outline of shape at the scope's size. */
    public static void apply(DrawScope scope, LayerShape shape) {
        ShapeOutline outline = Shapes.outline(shape, scope.getSize(), scope.getLayoutDirection(), scope);
        NativeCanvas canvas = scope.getDrawContext().getCanvas();
        // The save here and the restore in finally bracket the clip, so it is undone even if
        // drawing throws and later drawing on the canvas is not clipped.
        canvas.save();
        try {
            outline.clip(canvas);
            // A scope that is not a ContentDrawScope has the clip applied and removed with nothing
            // drawn in between.
            if (scope instanceof ContentDrawScope) {
                ((ContentDrawScope) scope).drawContent();
            }
        } finally {
            canvas.restore();
        }
    }
}
