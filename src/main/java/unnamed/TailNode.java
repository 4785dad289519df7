/*
 * Marker node at the end of a modifier chain; it adds nothing to InputNodeBase.
 */
package unnamed;

/**
 * The end of a layout node's modifier chain (Compose's TailModifierNode): its parent is the
 * chain's innermost node, so walking parents from it visits the whole chain inward-out.
 */
public final class TailNode extends InputNodeBase {
    public TailNode() {
    }
}
