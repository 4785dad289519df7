/*
 * Math tree node that keeps child nodes but renders as one space. Tree walkers rebuild it through
 * children and withChildren, and withSourceRange copies it with a new range and the same content.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Content that takes space but is not shown (\\phantom). */
public class WrappedContentNode extends MathNode {
    public final List<Node> content;
    public final SourceRange2 range;

    public WrappedContentNode(List content, SourceRange2 range) {
        // The raw list goes through MathNodes.nodes before it is stored.
        this.content = MathNodes.nodes(content);
        this.range = range;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        // Passes the current content on, so it goes through MathNodes.nodes again; only the range
        // differs.
        return new WrappedContentNode(content, range);
    }

    @Override
    public List<Node> children() {
        // A new list on each call, so a caller can change it without touching this node.
        ArrayList<Node> out = new ArrayList<>();
        out.addAll(content);
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        // Takes as many nodes, in order, as the content now has, so withChildren expects the list
        // children returned with nodes replaced in place.
        List<Node> n_content = c.take(content.size());
        return new WrappedContentNode(n_content, range);
    }

    @Override
    public String render(RenderContext context) {
        // Always one space, whatever the content holds, so the content never appears in the
        // output.
        return " ";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class must match exactly, so a subclass instance never equals a WrappedContentNode
        // even with the same fields.
        if (!(other instanceof WrappedContentNode) || other.getClass() != getClass()) {
            return false;
        }
        WrappedContentNode o = (WrappedContentNode) other;
        return Objects.equals(content, o.content) && Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        // Hashes the class too, matching the exact-class check in equals.
        return Objects.hash(getClass(), content, range);
    }

    @Override
    public String toString() {
        return "WrappedContentNode(" + "content=" + content + ", " + "range=" + range + ")";
    }
}
