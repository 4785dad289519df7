/*
 * Splits the measuring of one layout node into a chain of levels: one per layout modifier, plus a
 * last level for the measure policy. A level's measure and intrinsic queries run its modifier
 * against the next level inward. At the last level they run the policy against the children's
 * measurables, so one call at level 0 walks through the whole chain. measure keeps its result so
 * that placeAt can run the placement later, which means a level must be measured before it is
 * placed. Only level 0 reports size and position back to the node.
 */
package unnamed;

import java.util.List;

/**
 * One step of measuring a layout node (Compose's node coordinator): level 0 is the outermost layout
 * modifier, level i the i-th, the last level the node's own measure policy over its children. Each
 * level is the measurable the level above measures and the placeable it places: measuring runs
 * the layout modifier (or the policy), placing records the offset and runs the result's
 * placement. Level 0 is what the parent's policy sees of this node.
 */
public final class LayoutLevel extends PanelNode implements Measurable, vv2, MeasurableChild {
    public final LayoutTreeNode node;
    public final int index;
    /** Where the level above placed this level (level 0: the node's place in its parent). */
    public int placedX;
    public int placedY;
    public MeasureResult result;

    public LayoutLevel(LayoutTreeNode node, int index) {
        this.node = node;
        this.index = index;
    }

    private boolean isInner() {
        // The >= makes any index past the end count as inner, so a node without layout modifiers,
        // which has one level, measures with its policy at index 0.
        return index >= node.levelCount() - 1;
    }

    private LayoutModifier modifier() {
        InputNodeBase n = node.layoutNodes.get(index);
        // A chain entry is either a LayoutModifier itself or a BackwardsCompatNode that supplies
        // one; any other type fails the cast.
        return n instanceof LayoutModifier ? (LayoutModifier) n : ((BackwardsCompatNode) n).layoutModifier();
    }

    @Override
    public LayoutPlaceable measure(long constraints) {
        NodeMeasureScope scope = node.measureScope();
        MeasureResult r;
        if (isInner()) {
            List<LayoutLevel> children = node.childMeasurables();
            r = node.measurePolicy.measure(scope, children, constraints);
        } else {
            // Measures the next level inward, which in turn runs its own modifier or the policy.
            r = modifier().measure(scope, node.level(index + 1), constraints);
        }
        // Kept for placeAt, which runs its placement; a level placed without having been measured
        // places no children.
        result = r;
        setMeasuredSize(r.getWidth(), r.getHeight(), constraints);
        // Only level 0's size is what the parent sees, so only that level reports to the node.
        if (index == 0) {
            node.onMeasured(width, height);
        }
        return this;
    }

    @Override
    public void placeAt(int x, int y, float zIndex, Object layerBlock) {
        placedX = x;
        placedY = y;
        LayoutTreeNode outer = node.getParent();
        // Set on every placement. An inner level hangs off the level outside it, level 0 hangs off
        // the parent node's last (policy) level, and a root's level 0 gets null.
        parent = index > 0 ? node.level(index - 1) : outer != null ? outer.level(outer.levelCount() - 1) : null;
        // Inner levels' positions are offsets within the node, so only level 0 reports a place in
        // the parent.
        if (index == 0) {
            node.onPlaced(x, y, zIndex);
        }
        if (result != null) {
            result.placeChildren();
        }
    }

    @Override
    public int minIntrinsicWidth(int height) {
        NodeMeasureScope scope = node.measureScope();
        // Intrinsic queries walk the chain the same way measure does but store nothing.
        return isInner() ? node.measurePolicy.minIntrinsicWidth(scope, node.childMeasurables(), height)
                : modifier().minIntrinsicWidth(scope, node.level(index + 1), height);
    }

    @Override
    public int maxIntrinsicWidth(int height) {
        NodeMeasureScope scope = node.measureScope();
        return isInner() ? node.measurePolicy.maxIntrinsicWidth(scope, node.childMeasurables(), height)
                : modifier().maxIntrinsicWidth(scope, node.level(index + 1), height);
    }

    @Override
    public int minIntrinsicHeight(int width) {
        NodeMeasureScope scope = node.measureScope();
        return isInner() ? node.measurePolicy.minIntrinsicHeight(scope, node.childMeasurables(), width)
                : modifier().minIntrinsicHeight(scope, node.level(index + 1), width);
    }

    @Override
    public int maxIntrinsicHeight(int width) {
        NodeMeasureScope scope = node.measureScope();
        return isInner() ? node.measurePolicy.maxIntrinsicHeight(scope, node.childMeasurables(), width)
                : modifier().maxIntrinsicHeight(scope, node.level(index + 1), width);
    }

    /** The parent data of the node's modifiers (weights, alignment), outermost applied last. */
    @Override
    public Object getParentData() {
        Object data = null;
        List<InputNodeBase> chain = node.chain;
        // Walking from the end back to the start makes each outer modifier transform what the
        // inner ones produced: for a chain [A, B], B receives null and A receives B's output.
        for (int i = chain.size() - 1; i >= 0; i--) {
            InputNodeBase n = chain.get(i);
            if (n instanceof ParentDataNode) {
                data = ((ParentDataNode) n).modifyParentData(node.density, data);
            }
        }
        return data;
    }

    /**
     * Draws the draw modifiers of this level on canvas (origin at this level's top left): the
     * node's drawing from this level's first chain node on. parentLayer is not needed: the node
     * draws without per-level layers.
     */
    @Override
    public void applyTarget(PanelTarget canvas, Layer parentLayer) {
        NativeCanvas c = (NativeCanvas) canvas;
        int start = 0;
        // Skips chain nodes that belong to outer levels, so drawing starts at this level's first
        // node; the loop stops at the first node whose level is not below index, so it relies on
        // chain levels never decreasing.
        while (start < node.chain.size() && node.levelOfChainIndex(start) < index) {
            start++;
        }
        long offset = node.levelOffset(index);
        c.save();
        // Shifting by the negative of this level's offset makes node coordinates land correctly on
        // a canvas whose origin is this level's top left; for example, an offset of (4, 6) draws
        // the node point (4, 6) at (0, 0).
        c.translate(-IntOffsets.x(offset), -IntOffsets.y(offset));
        // The restore in finally removes the translation even if drawing throws.
        try {
            node.drawFrom(start, c);
        } finally {
            c.restore();
        }
    }

    /** The node draws again (its levels share one drawing). */
    @Override
    public void invalidate() {
        node.invalidateDraw();
    }

    @Override
    public String toString() {
        return "LayoutLevel(" + node + ", " + index + ")";
    }
}
