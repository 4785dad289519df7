/*
 * Draws content through a GraphicsLayerScope that is filled fresh on each draw. The element's
 * values are copied in, the optional block may overwrite them, and only the resulting alpha,
 * translation, scale and clip are applied before drawContent. Canvas state is saved first and
 * restored in a finally block, so the transforms and the clip never reach later drawing, even if
 * the content throws.
 */
package unnamed;

/** The node of a {@link GraphicsLayerElement}; a block is run on a {@link GraphicsLayerScope} each draw. */
public final class GraphicsLayerNode extends ModifierNode implements DrawModifier {
    public GraphicsLayerElement element;

    public GraphicsLayerNode(GraphicsLayerElement element) {
        this.element = element;
    }

    @Override
    public void draw(DrawScope scope) {
        GraphicsLayerElement e = element;
        GraphicsLayerScope layer = new GraphicsLayerScope(scope, scope.getSize());
        layer.alpha = e.alpha;
        layer.scaleX = e.scaleX;
        layer.scaleY = e.scaleY;
        layer.rotationZ = e.rotationZ;
        layer.translationX = e.translationX;
        layer.translationY = e.translationY;
        layer.shadowElevation = e.shadowElevation;
        layer.shape = e.shape;
        layer.clip = e.clip;
        // The block runs after the copy, so anything it sets wins over the element's fields.
        if (e.block != null) {
            FnCalls.call(e.block, layer);
        }
        // An alpha of 0 or less skips drawing the content at all; any positive alpha draws it
        // unchanged, since alpha is not applied any other way here.
        if (layer.alpha <= 0f) {
            return;
        }
        NativeCanvas canvas = scope.getDrawContext().getCanvas();
        canvas.save();
        // The content step casts scope to ContentDrawScope, so this draw must be given a scope of
        // that type.
        try {
            canvas.translate(layer.translationX, layer.translationY);
            if (layer.scaleX != 1f || layer.scaleY != 1f) {
                // Scaling is skipped when both factors are 1; otherwise it pivots on the centre of
                // the draw size. For example, a 100×40 box scaled by 2 keeps its point (50,20)
                // fixed.
                long pivot = SizeValues.center(scope.getSize());
                scope.getDrawContext().getTransform().scale(layer.scaleX, layer.scaleY, pivot);
            }
            // The clip outline is built from the layer's shape at the current size and layout
            // direction.
            if (layer.clip) {
                Shapes.outline(layer.shape, scope.getSize(), scope.getLayoutDirection(), scope).clip(canvas);
            }
            ((ContentDrawScope) scope).drawContent();
        } finally {
            canvas.restore();
        }
    }
}
