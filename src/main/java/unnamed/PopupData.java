/*
 * Holds the root node of a parsed wireframe; the root is final and set once.
 */
package unnamed;

/** A Salt wireframe IR: the root element (a "salt" node whose children are the top-level elements). */
public final class PopupData implements DiagramIR, WireDiagram {
    public final Node root;

    public PopupData(Node root) {
        this.root = root;
    }
}
