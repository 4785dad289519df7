/*
 * Adds no state or behaviour to ModifierNode; only its type marks the node.
 */
package unnamed;

/** A modifier node of an interop (Android view) layout node; AppUtils2.interopViewOf finds its view. */
public class InteropNode extends ModifierNode {
    public InteropNode() {
    }
}
