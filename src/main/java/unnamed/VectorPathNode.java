/*
 * Immutable value describing one path to draw: its commands, fill rule, fill and stroke brushes
 * with their alphas, stroke shape, and trim window. Equality compares all fourteen fields,
 * nullable ones through Coroutines.areEqual and floats with ==, and hashCode folds the same fields
 * in the same order. Any differing field therefore makes two nodes unequal.
 */
package unnamed;

import java.util.List;

/**
 * A path of an image vector (Compose's VectorPath): its commands, fill type (1 = even-odd), fill
 * and stroke brushes with their alphas, stroke geometry and trim.
 */
public final class VectorPathNode extends VectorNode {
    public final String name;
    /** The path's commands (PathNode values). */
    public final List pathData;
    public final int fillType;
    /**
     * hashCode gives a null brush 0, so fill and stroke are each allowed to be absent.
     */
    public final Brush fill;
    public final float fillAlpha;
    public final Brush stroke;
    public final float strokeAlpha;
    public final float strokeWidth;
    public final int strokeCap;
    public final int strokeJoin;
    public final float strokeMiter;
    /**
     * The three trim values are stored as given; nothing here checks their range or their order.
     */
    public final float trimStart;
    public final float trimEnd;
    public final float trimOffset;

    public VectorPathNode(String name, List pathData, int fillType, Brush fill, float fillAlpha, Brush stroke,
                          float strokeAlpha, float strokeWidth, int strokeCap, int strokeJoin, float strokeMiter,
                          float trimStart, float trimEnd, float trimOffset) {
        this.name = name;
        this.pathData = pathData;
        this.fillType = fillType;
        this.fill = fill;
        this.fillAlpha = fillAlpha;
        this.stroke = stroke;
        this.strokeAlpha = strokeAlpha;
        this.strokeWidth = strokeWidth;
        this.strokeCap = strokeCap;
        this.strokeJoin = strokeJoin;
        this.strokeMiter = strokeMiter;
        this.trimStart = trimStart;
        this.trimEnd = trimEnd;
        this.trimOffset = trimOffset;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VectorPathNode)) {
            return false;
        }
        VectorPathNode o = (VectorPathNode) other;
        // && stops at the first mismatch, so differing names skip the path-command list
        // comparison; the cheap int and float checks sit between the reference comparisons in
        // field order.
        return Coroutines.areEqual(name, o.name) && Coroutines.areEqual(pathData, o.pathData) && fillType == o.fillType
                && Coroutines.areEqual(fill, o.fill) && fillAlpha == o.fillAlpha && Coroutines.areEqual(stroke, o.stroke)
                && strokeAlpha == o.strokeAlpha && strokeWidth == o.strokeWidth && strokeCap == o.strokeCap
                && strokeJoin == o.strokeJoin && strokeMiter == o.strokeMiter && trimStart == o.trimStart
                && trimEnd == o.trimEnd && trimOffset == o.trimOffset;
    }

    @Override
    public int hashCode() {
        // Follows equals' field order: int fields such as fillType, strokeCap and strokeJoin are
        // added as they are, floats go through Float.hashCode, and null references count as 0.
        int h = name == null ? 0 : name.hashCode();
        h = 31 * h + (pathData == null ? 0 : pathData.hashCode());
        h = 31 * h + fillType;
        h = 31 * h + (fill == null ? 0 : fill.hashCode());
        h = 31 * h + Float.hashCode(fillAlpha);
        h = 31 * h + (stroke == null ? 0 : stroke.hashCode());
        h = 31 * h + Float.hashCode(strokeAlpha);
        h = 31 * h + Float.hashCode(strokeWidth);
        h = 31 * h + strokeCap;
        h = 31 * h + strokeJoin;
        h = 31 * h + Float.hashCode(strokeMiter);
        h = 31 * h + Float.hashCode(trimStart);
        h = 31 * h + Float.hashCode(trimEnd);
        return 31 * h + Float.hashCode(trimOffset);
    }
}
