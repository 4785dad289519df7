package unnamed;

/** A fenced code block. */
public class CodeFence extends BlockBase {
    public final CodeContent content;

    public CodeFence(NodeId id, CodeContent content) {
        super(id);
        this.content = content;
    }
}
