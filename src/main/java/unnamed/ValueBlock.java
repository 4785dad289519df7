/*
 * Builds a cached draw for a selection handle. invoke reads the cache scope's size once, derives
 * the radius and wraps it in a HandleDraw. HandleDraw runs on every draw: it always draws the
 * content first, then adds the circle and the corner square only while iconVisible answers true.
 */
package unnamed;

import kotlin.Unit;

/**
 * The cache block of a text selection handle (Compose's drawSelectionHandle, LayoutLambda kind 0):
 * the handle is a tear drop in the handle colour, a circle of half the node's width with its
 * top-left quarter filled square; the start (left) handle is the same flipped horizontally, its
 * square corner at the top right. Drawn after the content, only while iconVisible() is true.
 */
public final class ValueBlock implements Disposable {
    public final long handleColor;
    public final Provider iconVisible;
    public final boolean isLeft;

    public ValueBlock(long handleColor, Provider iconVisible, boolean isLeft) {
        this.handleColor = handleColor;
        this.iconVisible = iconVisible;
        this.isLeft = isLeft;
    }

    /** Builds the draw for a cache draw scope ({@link DensityHolder}) of the handle's size. */
    @Override
    public Object invoke(Object cacheScope) {
        DensityHolder scope = (DensityHolder) cacheScope;
        long size = scope.scope.size();
        // An unspecified size gives radius 0, so nothing visible is drawn. A handle 48 wide gets
        // radius 24.
        float radius = SizeValues.isSpecified(size) ? SizeValues.width(size) / 2f : 0f;
        return scope.createBuilder(new HandleDraw(this, radius));
    }

    /** Draws the content, then the handle. */
    static final class HandleDraw implements Disposable {
        private final ValueBlock handle;
        private final float radius;

        HandleDraw(ValueBlock handle, float radius) {
            this.handle = handle;
            this.radius = radius;
        }

        @Override
        public Object invoke(Object drawScope) {
            ContentDrawScope scope = (ContentDrawScope) drawScope;
            scope.drawContent();
            // Boolean.TRUE.equals treats null, or any non-Boolean answer, as hidden.
            if (!Boolean.TRUE.equals(handle.iconVisible.invoke())) {
                return Unit.INSTANCE;
            }
            // The circle is centred at (radius, radius), so it fills the box from 0 to twice the
            // radius on both axes.
            scope.drawCircle(handle.handleColor, radius, OffsetValues.pack(radius, radius), Fill.INSTANCE);
            // The square covers one quarter of the box: it starts at x = radius for the left
            // handle and at the origin otherwise. With radius 24, the left handle's square spans x
            // 24 to 48 and y 0 to 24.
            long corner = handle.isLeft ? OffsetValues.pack(radius, 0f) : OffsetValues.pack(0f, 0f);
            // Full alpha with SrcOver in the same colour merges the square into the circle,
            // producing the tear-drop outline.
            scope.drawRect(handle.handleColor, corner, SizeValues.pack(radius, radius), 1f, Fill.INSTANCE, BlendModes.SrcOver);
            return Unit.INSTANCE;
        }
    }
}
