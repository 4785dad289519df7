/*
 * Holds a border's width, brush and shape as mutable state read at draw time. The nested DrawCache
 * is how a change asks the node to redraw.
 */
package unnamed;

/**
 * The node of a {@link BorderModifierElement} (Compose's BorderModifierNode): draws the content,
 * then the shape's outline stroked {@code width} dp wide inside the bounds.
 */
public final class BorderNode extends ModifierNode implements DrawModifier {
    public float width;
    public BrushSpec brush;
    public ShapeSpec shape;
    /** Asks for a new draw when a value changes. */
    public final DrawCache drawCache = new DrawCache(this);

    public BorderNode(float width, BrushSpec brush, ShapeSpec shape) {
        this.width = width;
        this.brush = brush;
        this.shape = shape;
    }

    @Override
    public void draw(DrawScope scope) {
        ((ContentDrawScope) scope).drawContent();
        // Width 0 means a one-pixel hairline. Otherwise the dp value is converted and rounded up,
        // so 1.5 dp at density 2 is 3 px.
        float strokePx = width == 0f ? 1f : (float) Math.ceil(scope.dpToPx(width));
        long size = scope.getSize();
        float w = SizeValues.width(size), h = SizeValues.height(size);
        // Nothing is stroked when the stroke or either side is not positive.
        if (strokePx <= 0f || w <= 0f || h <= 0f) {
            return;
        }
        float half = strokePx / 2f;
        NativeCanvas canvas = scope.getDrawContext().getCanvas();
        canvas.save();
        try {
            // Shifting by half the stroke and shrinking the outline by a full stroke keeps the
            // stroke centred on an outline inside the bounds. Example: a 100 px box with a 3 px
            // stroke gets a 97 px outline at offset 1.5.
            canvas.translate(half, half);
            long inner = SizeValues.pack(Math.max(0f, w - strokePx), Math.max(0f, h - strokePx));
            ShapeOutline outline = Shapes.outline(shape, inner, scope.getLayoutDirection(), scope);
            StrokeDrawStyle stroke = new StrokeDrawStyle(strokePx);
            // Brushes of any other type draw nothing.
            if (brush instanceof SolidColorBrush) {
                outline.draw(scope, ((SolidColorBrush) brush).value, 1f, stroke);
            } else if (brush instanceof Brush) {
                outline.draw(scope, (Brush) brush, 1f, stroke);
            }
        } finally {
            // Restoring in finally keeps the translation from leaking into later drawing, even if
            // drawing throws.
            canvas.restore();
        }
    }

    /** Draw cache of a border: invalidating it redraws the node. */
    public static final class DrawCache {
        private final BorderNode node;

        DrawCache(BorderNode node) {
            this.node = node;
        }

        public void invalidateCache() {
            node.invalidateDraw();
        }
    }
}
