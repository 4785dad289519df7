/*
 * Gives one draw modifier node a drawing surface for its part of a layout node. The constructor
 * builds a CanvasDrawScope bound to the node's canvas, the given size and the node's density and
 * layout direction. Every draw call and every density query is forwarded to that scope.
 * drawContent hands drawing on to the next draw node in the chain and on to the children, undoing
 * this scope's area offset for them.
 */
package unnamed;

/**
 * The draw scope a draw modifier node of a layout node gets (Compose's LayoutNodeDrawScope). Its
 * area is that of the node's layout level the draw node sits in; draw calls go to a
 * {@link CanvasDrawScope} on the node's canvas; {@link #drawContent} draws the rest of the node
 * (the following draw nodes, then the children).
 */
public final class NodeDrawScope implements zg2 {
    public final LayoutTreeNode node;
    /**
     * chainIndex is this draw node's position; drawContent resumes at the next index.
     */
    public final int chainIndex;
    public final NativeCanvas canvas;
    /** Offset of this scope's area from the node's top left, packed IntOffset. */
    public final long areaOffset;
    public final CanvasDrawScope delegate;
    /** The draw context of this scope (its canvas, size, density). */
    public final DrawContext context;

    public NodeDrawScope(LayoutTreeNode node, int chainIndex, NativeCanvas canvas, long size, long areaOffset) {
        this.node = node;
        this.chainIndex = chainIndex;
        this.canvas = canvas;
        this.areaOffset = areaOffset;
        // The density and layout direction are copied from the node once, here, so a later
        // reassignment on the node is not seen by this scope.
        CanvasDrawScope d = new CanvasDrawScope();
        d.state.canvas = canvas;
        d.state.size = size;
        d.state.density = node.density;
        d.state.layoutDirection = node.layoutDirection;
        this.delegate = d;
        // context is taken once from the delegate, so it and getDrawContext refer to the same
        // delegate's context.
        this.context = d.getDrawContext();
    }

    /** drawContent under the name painting nodes use. */
    public void drawNext() {
        drawContent();
    }

    @Override
    public void drawContent() {
        // Saving first, and restoring in finally, returns the canvas to this node's translation
        // even when a later drawer throws.
        canvas.save();
        // Moving back by areaOffset puts the origin at the node's top left, so the following draw
        // nodes and children draw in node coordinates, not in this area's.
        canvas.translate(-IntOffsets.x(areaOffset), -IntOffsets.y(areaOffset));
        try {
            // Drawing resumes with the next node in the chain; without the plus one, this node
            // would draw itself again.
            node.drawFrom(chainIndex + 1, canvas);
        } finally {
            canvas.restore();
        }
    }

    @Override
    public float getDensity() {
        // Density, font scale and layout direction come from the delegate's state as set in the
        // constructor.
        return delegate.getDensity();
    }

    @Override
    public float getFontScale() {
        return delegate.getFontScale();
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return delegate.getLayoutDirection();
    }

    @Override
    public DrawContext getDrawContext() {
        return delegate.getDrawContext();
    }

    @Override
    public void drawRect(long color, long topLeft, long size, float alpha, DrawStyle style, int blendMode) {
        // This and the other draw methods pass their arguments unchanged to the delegate.
        // Coordinates are therefore relative to the canvas as it stands, and size-relative values
        // use the size given at construction.
        delegate.drawRect(color, topLeft, size, alpha, style, blendMode);
    }

    @Override
    public void drawRectWithBrush(Brush brush, long topLeft, long size, float alpha, DrawStyle style, int blendMode) {
        delegate.drawRectWithBrush(brush, topLeft, size, alpha, style, blendMode);
    }

    @Override
    public void drawRoundRect(long color, long topLeft, long size, long cornerRadius, DrawStyle style) {
        delegate.drawRoundRect(color, topLeft, size, cornerRadius, style);
    }

    @Override
    public void drawOval(long color, long topLeft, long size, DrawStyle style) {
        delegate.drawOval(color, topLeft, size, style);
    }

    @Override
    public void drawCircle(long color, float radius, long center, DrawStyle style) {
        delegate.drawCircle(color, radius, center, style);
    }

    @Override
    public void drawArc(long color, float startAngle, float sweepAngle, long topLeft, long size, DrawStyle style) {
        delegate.drawArc(color, startAngle, sweepAngle, topLeft, size, style);
    }

    @Override
    public void drawLine(long color, long start, long end, float strokeWidth, int cap, PathEffect pathEffect) {
        delegate.drawLine(color, start, end, strokeWidth, cap, pathEffect);
    }

    @Override
    public void drawPath(PathWrapper path, long color, DrawStyle style) {
        delegate.drawPath(path, color, style);
    }

    @Override
    public void drawPath(PathWrapper path, Brush brush, float alpha, DrawStyle style, int blendMode) {
        delegate.drawPath(path, brush, alpha, style, blendMode);
    }

    @Override
    public void drawImage(ImageBitmap image, long topLeft, float alpha, ColorFilter colorFilter, int blendMode) {
        delegate.drawImage(image, topLeft, alpha, colorFilter, blendMode);
    }

    @Override
    public void drawImageRect(ImageBitmap image, long srcOffset, long srcSize, long dstSize, float alpha,
            ColorFilter colorFilter, int filterQuality) {
        delegate.drawImageRect(image, srcOffset, srcSize, dstSize, alpha, colorFilter, filterQuality);
    }
}
