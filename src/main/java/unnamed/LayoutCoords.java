/*
 * Converts a position inside a text field to root coordinates by adding the node's position in the
 * root.
 */
package unnamed;

/** A text field's layout coordinates as the cursor code reads them: localToRoot (packed Offset) over the node's coordinates. */
public class LayoutCoords {
    public final LayoutTreeNode node;

    public LayoutCoords(LayoutTreeNode node) {
        this.node = node;
    }

    public long localToRoot(long position) {
        long root = node.positionInRoot();
        float x = Float.intBitsToFloat((int) (position >> 32)) + IntOffsets.x(root);
        float y = Float.intBitsToFloat((int) position) + IntOffsets.y(root);
        // x sits in the high 32 bits and y in the low 32 bits, and masking y stops its sign bits
        // from overwriting x. For example, (1.5, 2) with the node at (10, 20) gives (11.5, 22).
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }
}
