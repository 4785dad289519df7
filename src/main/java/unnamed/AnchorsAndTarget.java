/*
 * Pairs new sheet anchors with the resting value, keeping them both in the PairValue base and in
 * typed fields so readers need no cast.
 */
package unnamed;

/**
 * New anchors for a sheet and the value it should rest at with them (a Kotlin Pair in Compose:
 * first = anchors, second = target, as the anchors node reads it).
 */
public final class AnchorsAndTarget extends PairValue<DraggableAnchors, SheetValue> {
    public final DraggableAnchors anchors;
    public final SheetValue target;

    public AnchorsAndTarget(DraggableAnchors anchors, SheetValue target) {
        super(anchors, target);
        this.anchors = anchors;
        this.target = target;
    }
}
