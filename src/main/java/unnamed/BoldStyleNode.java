/*
 * A math-tree node holding a flat list of child nodes from a display-math span. It renders as its
 * children's output joined together and is rebuilt through the usual children and withChildren
 * pair.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Display-math content switched to inside the source ($$...$$). */
public class BoldStyleNode extends MathNode {
    public final List<Node> content;
    public final SourceRange2 range;

    public BoldStyleNode(List content, SourceRange2 range) {
        // The caller's list goes through MathNodes.nodes before it is stored.
        this.content = MathNodes.nodes(content);
        this.range = range;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new BoldStyleNode(content, range);
    }

    @Override
    public List<Node> children() {
        ArrayList<Node> out = new ArrayList<>();
        // Returns a new list on each call, so callers may change it without touching the node.
        out.addAll(content);
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        // Takes as many replacements as there are current children, so the child count stays the
        // same.
        List<Node> n_content = c.take(content.size());
        return new BoldStyleNode(n_content, range);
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
        if (!(other instanceof BoldStyleNode) || other.getClass() != getClass()) {
            return false;
        }
        BoldStyleNode o = (BoldStyleNode) other;
        // The range counts, so the same content at two source spots is unequal.
        return Objects.equals(content, o.content) && Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), content, range);
    }

    @Override
    public String toString() {
        return "BoldStyleNode(" + "content=" + content + ", " + "range=" + range + ")";
    }
}
