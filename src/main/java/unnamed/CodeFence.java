/*
 * A block node with an id from BlockBase and its fence content, either code or a diagram.
 */
package unnamed;

/** A fenced code block: its code, or the diagram of a diagram language. */
public class CodeFence extends BlockBase {
    public final FenceContent content;

    public CodeFence(NodeId id, FenceContent content) {
        super(id);
        this.content = content;
    }
}
