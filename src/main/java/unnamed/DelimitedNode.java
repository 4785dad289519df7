/*
 * A math node that holds an opening and a closing delimiter around a list of child nodes.
 * withSourceRange and withChildren return new nodes rather than changing this one. render places
 * the rendered content between the two delimiters. Equality requires the same class and equal
 * values in all four fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Content between stretchy delimiters (\\left( ... \\right)). */
public class DelimitedNode extends MathNode {
    public final SourceRange2 range;
    public final String open;
    public final String close;
    public final List<Node> content;

    public DelimitedNode(SourceRange2 range, String open, String close, List content) {
        this.range = range;
        this.open = open;
        this.close = close;
        // content is taken through MathNodes.nodes rather than stored exactly as passed.
        this.content = MathNodes.nodes(content);
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new DelimitedNode(range, open, close, content);
    }

    @Override
    public List<Node> children() {
        // Returns a fresh list, so callers can change it without touching content.
        ArrayList<Node> out = new ArrayList<>();
        out.addAll(content);
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        // Takes exactly as many nodes from the cursor as content holds; with three content nodes,
        // the first three children are used.
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        List<Node> n_content = c.take(content.size());
        return new DelimitedNode(range, open, close, n_content);
    }

    @Override
    public String render(RenderContext context) {
        // With open "(", close ")" and content that renders as "x", the result is "(x)".
        return open + MathNodes.renderAll(content, context) + close;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The getClass check stops a subclass instance from equaling a base instance, which keeps
        // equals symmetric.
        if (!(other instanceof DelimitedNode) || other.getClass() != getClass()) {
            return false;
        }
        DelimitedNode o = (DelimitedNode) other;
        return Objects.equals(range, o.range) && Objects.equals(open, o.open) && Objects.equals(close, o.close) && Objects.equals(content, o.content);
    }

    @Override
    public int hashCode() {
        // The class is hashed along with the fields, matching the class check in equals.
        return Objects.hash(getClass(), range, open, close, content);
    }

    @Override
    public String toString() {
        return "DelimitedNode(" + "range=" + range + ", " + "open=" + open + ", " + "close=" + close + ", " + "content=" + content + ")";
    }
}
