/*
 * A document block that carries a diagram's content under the node id given to its base.
 */
package unnamed;

/** A diagram code block (mermaid, plantuml, dot). */
public class DiagramFence extends BlockBase {
    public final DiagramContent content;

    public DiagramFence(NodeId id, DiagramContent content) {
        super(id);
        this.content = content;
    }
}
