/*
 * Adds nothing to ParentNode beyond a public no-argument constructor.
 */
package unnamed;

/** A markdown node with children, as the document passes and tree plugins name it. */
public class ContainerNode extends ParentNode {
    public ContainerNode() {
    }
}
