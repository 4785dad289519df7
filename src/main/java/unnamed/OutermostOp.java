/*
 * A merged ruler: calculate delegates to RulerNode.merge with the stored rulers and side. When
 * nothing applies, defaultValue is the fallback.
 */
package unnamed;

/**
 * A horizontal ruler merged from others (Compose's MergedHorizontalRuler): side 0 takes the
 * greatest position (the innermost top edge), side 1 the smallest (the innermost bottom edge).
 */
public final class OutermostOp {
    public final RulerNode[] rulers;
    public final int side;

    public OutermostOp(RulerNode[] rulers, int side) {
        this.rulers = rulers;
        this.side = side;
    }

    public int calculate(CanvasSink scope, int defaultValue) {
        // The side selects how merge combines the rulers' positions. The array is used as given,
        // not copied.
        return RulerNode.merge(rulers, side, scope, defaultValue);
    }
}
