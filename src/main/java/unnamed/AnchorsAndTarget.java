package unnamed;

/** New anchors for a sheet and the value it should rest at with them (a Kotlin Pair in Compose). */
public final class AnchorsAndTarget {
    public final DraggableAnchors anchors;
    public final SheetValue target;

    public AnchorsAndTarget(DraggableAnchors anchors, SheetValue target) {
        this.anchors = anchors;
        this.target = target;
    }
}
