/*
 * Draw block run with a DrawScope. It asks the shape for an outline at the scope's size and layout
 * direction, then fills a path when the outline yields one and otherwise draws a rect.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * LoadingIndicators.DrawIndicator's draw block: fills the shape's outline at the node's size in
 * the colour (oc0); when not enabled it is drawn at 38% alpha (Material's disabled content).
 * The int is the pool index the first commit passed (2); it selects nothing else.
 */
public final class IndicatorDrawLambda implements Function1 {
    public final oc0 color;
    public final gp4 shape;
    public final boolean enabled;

    /**
     * index is accepted and dropped; no field keeps it.
     */
    public IndicatorDrawLambda(int index, oc0 color, gp4 shape, boolean enabled) {
        this.color = color;
        this.shape = shape;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object scope) {
        DrawScope draw = (DrawScope) scope;
        b52 outline = shape.a(draw.getSize(), draw.getLayoutDirection(), draw);
        long c = enabled ? color.a : oc0.b(0.38f, color.a);
        // Only a ShapeOutline yields a path; any other outline falls back to drawRect in the same
        // colour, so the shape's form is not drawn.
        PathWrapper path = outline instanceof ShapeOutline ? ((ShapeOutline) outline).toPath() : null;
        if (path != null) {
            draw.drawPath(path, c, Fill.INSTANCE);
        } else {
            draw.drawRect(c);
        }
        return kotlin.Unit.INSTANCE;
    }
}
