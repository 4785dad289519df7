/*
 * Wraps a node just added to the parse state, reported as one patch item.
 */
package unnamed;

/** A per-line patch item: a node was added to the IR. */
public class DeploymentNodeElement {
    public final DeploymentNode node;

    public DeploymentNodeElement(DeploymentNode node) {
        this.node = node;
    }

    @Override
    public String toString() {
        return "AddNode(" + node + ")";
    }
}
