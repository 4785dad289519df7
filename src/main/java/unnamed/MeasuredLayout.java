/*
 * Exposes the size of a coordinator's node.
 */
package unnamed;

/** A measured layout (Compose's LookaheadDelegate view of a node): its coordinator (owner) and size. */
public class MeasuredLayout {
    public final LayoutCoordinator owner;

    public MeasuredLayout(LayoutCoordinator owner) {
        this.owner = owner;
    }

    public int width() {
        // owner.node is read on every call, so the size follows later changes to the node instead
        // of being fixed at construction.
        return owner.node.width;
    }

    public int height() {
        return owner.node.height;
    }
}
