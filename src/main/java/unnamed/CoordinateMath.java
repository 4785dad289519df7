/*
 * Turns a layout node's integer position in root coordinates into a packed float offset.
 */
package unnamed;

/** Coordinate helpers. */
public final class CoordinateMath {
    private CoordinateMath() {
    }

    /**
     * Where node's top left is in the root's coordinates, as a packed Offset (floats); coordinates
     * are the node's own (mask: Kotlin's default-arguments mask of the other options, unused).
     */
    public static long boundsIn(Object coordinates, LayoutTreeNode node, int mask) {
        // Only the node's position is read, so the coordinates and mask arguments never change the
        // result; the integer x and y are unpacked and packed again as floats.
        long position = node.positionInRoot();
        return OffsetValues.pack(IntOffsets.x(position), IntOffsets.y(position));
    }
}
