/*
 * Container-node view that exposes the inherited children list through e().
 */
package unnamed;

/**
 * A markdown node with children, as the render-model builder names it: every container node of
 * the markdown tree is one (CharHolder, the emphasis node, among them). e() is its children.
 */
public class wj0 extends ContainerNode {
    public wj0() {
    }

    public java.util.ArrayList e() {
        // Returns the list object itself, not a copy, so edits through it change this node's
        // children.
        return children;
    }
}
