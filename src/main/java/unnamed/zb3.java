/*
 * Ties a coordinator to its layout node; coordinates() casts that node to pf2, so a layout node
 * that is not also a pf2 fails there with ClassCastException.
 */
package unnamed;

/**
 * The coordinator of a modifier node (Compose's NodeCoordinator): o is the layout node it sits on.
 * The toolkit measures and places whole layout nodes, so a node's coordinates are its layout
 * node's ({@link #coordinates()}).
 */
public class zb3 {
    public final xg2 o;

    public zb3(xg2 layoutNode) {
        this.o = layoutNode;
    }

    /** The coordinates of the layout node (LayoutTreeNode is its own coordinates). */
    public pf2 coordinates() {
        return (pf2) o;
    }
}
