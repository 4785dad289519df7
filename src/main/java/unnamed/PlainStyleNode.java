/*
 * A math tree node that wraps a list of child nodes and a source range and renders the children
 * one after another with nothing of its own. Rebuilding keeps the range and swaps in new children;
 * withSourceRange keeps the children.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Inline-math content switched to inside the source ($...$). */
public class PlainStyleNode extends MathNode {
    public final List<Node> content;
    public final SourceRange2 range;

    public PlainStyleNode(List content, SourceRange2 range) {
        // The raw incoming list goes through MathNodes.nodes before it is stored.
        this.content = MathNodes.nodes(content);
        this.range = range;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new PlainStyleNode(content, range);
    }

    @Override
    public List<Node> children() {
        // A fresh list on every call, so a caller can change it without touching the node.
        ArrayList<Node> out = new ArrayList<>();
        out.addAll(content);
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        // Takes exactly as many nodes as the current content holds, so the new list must supply at
        // least that many, in the same order.
        List<Node> n_content = c.take(content.size());
        return new PlainStyleNode(n_content, range);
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
        // Requires the exact same class, so a subclass never equals a plain instance; hashCode
        // mixes in the class to stay consistent.
        if (!(other instanceof PlainStyleNode) || other.getClass() != getClass()) {
            return false;
        }
        PlainStyleNode o = (PlainStyleNode) other;
        return Objects.equals(content, o.content) && Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), content, range);
    }

    @Override
    public String toString() {
        return "PlainStyleNode(" + "content=" + content + ", " + "range=" + range + ")";
    }
}
