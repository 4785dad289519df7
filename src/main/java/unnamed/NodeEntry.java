/*
 * Wraps a deployment node as a node-added entry and passes it unchanged to DeploymentNodeElement.
 */
package unnamed;

/** A per-line patch item "node added" under the name the Mermaid ER parser uses: a {@link DeploymentNodeElement}. */
public final class NodeEntry extends DeploymentNodeElement {
    public NodeEntry(DeploymentNode node) {
        super(node);
    }
}
