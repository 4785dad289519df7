/*
 * Immutable math-tree node for the lap commands: it holds a content list plus a kind and a source
 * range. It follows the tree's rebuild protocol: children lists every content node, and
 * withChildren takes the same count back through a cursor. render ignores kind and renders the
 * content inline.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Content that takes no width (\\mathllap, \\mathrlap, \\mathclap). */
public class LapNode extends MathNode {
    public final List<Node> content;
    public final LapKind kind;
    public final SourceRange2 range;

    public LapNode(List content, LapKind kind, SourceRange2 range) {
        this.content = MathNodes.nodes(content);
        this.kind = kind;
        this.range = range;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        // Only the range changes; content and kind are shared with the original node.
        return new LapNode(content, kind, range);
    }

    @Override
    public List<Node> children() {
        // A fresh list is returned, so callers can edit it without touching this node's content.
        ArrayList<Node> out = new ArrayList<>();
        out.addAll(content);
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        // This takes exactly as many nodes as the old content had, so a replacement list must keep
        // the length and order that children returned.
        List<Node> n_content = c.take(content.size());
        return new LapNode(n_content, kind, range);
    }

    @Override
    public String render(RenderContext context) {
        return MathNodes.renderAll(content, context);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The exact class check keeps equals symmetric between this class and any subclass.
        if (!(other instanceof LapNode) || other.getClass() != getClass()) {
            return false;
        }
        LapNode o = (LapNode) other;
        return Objects.equals(content, o.content) && Objects.equals(kind, o.kind) && Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), content, kind, range);
    }

    @Override
    public String toString() {
        return "LapNode(" + "content=" + content + ", " + "kind=" + kind + ", " + "range=" + range + ")";
    }
}
