/*
 * Holds a node's data together with a packed flag, a baseline, a link to a parent record and a
 * centerX. pending starts true and is the only field that can change after construction.
 */
package unnamed;

public final class TraversalNode {
    public final Node2 data;

    public final boolean packed;

    public boolean pending;

    public final Baseline baseline;

    public final TraversalNode parent;

    public final int centerX;

    public TraversalNode(Node2 data, boolean packed, Baseline baseline, TraversalNode parent, int centerX) {
        this.data = data;
        this.packed = packed;
        this.pending = true;
        this.baseline = baseline;
        this.parent = parent;
        this.centerX = centerX;
    }
}
