/*
 * Combines several rulers into one value on demand. Each calculate call hands the stored rulers
 * and side, with the scope and a fallback value, to RulerNode.merge, and nothing is kept between
 * calls.
 */
package unnamed;

/**
 * A vertical ruler merged from others (Compose's MergedVerticalRuler): side 0 takes the greatest
 * position (the innermost left edge), side 1 the smallest (the innermost right edge).
 */
public final class InnermostOp {
    public final RulerNode[] rulers;
    public final int side;

    public InnermostOp(RulerNode[] rulers, int side) {
        this.rulers = rulers;
        this.side = side;
    }

    public int calculate(CanvasSink scope, int defaultValue) {
        return RulerNode.merge(rulers, side, scope, defaultValue);
    }
}
