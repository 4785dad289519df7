/*
 * Layout node that measures its single child and feeds the measured size and constraints to
 * measureBlock to obtain new anchors and a target value. It pushes these into the shared anchored
 * state, then places the child at its measured size. needsRemeasure limits anchor updates during
 * lookahead to the first such pass, until resetFlag clears it.
 */
package unnamed;

public final class MeasurePolicyNode extends NodeBase implements MeasureNode {

    public AnchoredState state;

    public ComposableFunction measureBlock;

    public DragOrientation pendingScroll;

    public boolean needsRemeasure;

    @Override
    public final void resetFlag() {
        this.needsRemeasure = false;
    }

    @Override
    public final MeasureOutcome measure(MeasureContext context, MeasurableChild measurable, long constraints) {
        MeasuredPlaceable placeable = measurable.measure(constraints);
        // Anchors are recomputed on every non-lookahead pass and on the first lookahead pass;
        // later lookahead passes go straight to layout.
        if (!context.isLookingAhead() || !this.needsRemeasure) {
            int m = placeable.width;
            int n = placeable.height;
            // width in the high 32 bits, height in the low 32 bits
            long packedSize = (((long) m) << 32) | (((long) n) & 4294967295L);
            PairValue pair = (PairValue) measureBlock.invoke(new IntSize(packedSize), new Constraints(constraints));
            AnchoredState anchoredState = this.state;
            AnchorMap consumed = (AnchorMap) pair.first;
            Object rawOffset = pair.second;
            if (!CoroutineUtils.areEqual(anchoredState.getAnchors(), consumed)) {
                anchoredState.anchorsState.setValue(consumed);
                ContentLoader computeScope = ((MutatorHolder) anchoredState.mutatorHolder).lock;
                // When the lock is taken, the drag position moves to the target's anchor position
                // and the current value is set. When the lock is busy, the target is only stored
                // as the drag target. A NaN from positionOf leaves the drag position and drag
                // target untouched.
                boolean isAttached = computeScope.tryLock();
                if (isAttached) {
                    try {
                        AnchorDragScope animatable = (AnchorDragScope) anchoredState.dragScope;
                        float targetValue = anchoredState.getAnchors().positionOf(rawOffset);
                        if (!Float.isNaN(targetValue)) {
                            AnchorDragScope.dragTo(animatable, targetValue);
                            anchoredState.setDragTarget(null);
                        }
                        anchoredState.setCurrentValue(rawOffset);
                    } finally {
                        computeScope.unlock(null);
                    }
                }
                if (!isAttached) {
                    anchoredState.setDragTarget(rawOffset);
                }
            }
        }
        this.needsRemeasure = context.isLookingAhead() || this.needsRemeasure;
        int width = placeable.width;
        int height = placeable.height;
        PlacementLambda lambda = new PlacementLambda(context, this, placeable, 13);
        return context.layout(width, height, ConstantLists.EMPTY, lambda);
    }
}
