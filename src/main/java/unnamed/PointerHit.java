/*
 * Records one pointer-input node found under a pointer, together with its layout node and the
 * rectangle it covers, and converts the top left of that rectangle into root coordinates.
 */
package unnamed;

/** A pointer-input node under a pointer: its layout node, the offset and size of its area. */
public final class PointerHit {
    public final LayoutTreeNode layoutNode;
    public final PointerInputNode node;
    /** Offset of the node's area from its layout node's top left, packed IntOffset. */
    public final long areaOffset;
    public final int width;
    public final int height;

    public PointerHit(LayoutTreeNode layoutNode, PointerInputNode node, long areaOffset, int width, int height) {
        this.layoutNode = layoutNode;
        this.node = node;
        this.areaOffset = areaOffset;
        this.width = width;
        this.height = height;
    }

    /** The area's top left in root coordinates, packed Offset. */
    public long originInRoot() {
        long p = layoutNode.positionInRoot();
        // Adds the layout node's root position and areaOffset per axis as ints, then packs the
        // sums as floats; for example, a node at (10, 20) with an area offset of (3, 4) gives
        // (13f, 24f).
        return OffsetValues.pack(IntOffsets.x(p) + IntOffsets.x(areaOffset), IntOffsets.y(p) + IntOffsets.y(areaOffset));
    }
}
