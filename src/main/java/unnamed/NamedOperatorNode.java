/*
 * Holds a link as a math tree node: the URL in name, the visible content nodes and the source
 * range. Tree walkers see only the content as children. withChildren and withSourceRange rebuild
 * the node and keep the URL. render falls back to the URL when there is no content to show.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A link (\\href{url}{content}, \\url{url}); name is the URL. */
public class NamedOperatorNode extends MathNode {
    public final SourceRange2 range;
    public final String name;
    public final List<Node> content;

    public NamedOperatorNode(SourceRange2 range, String name, List content) {
        this.range = range;
        this.name = name;
        this.content = MathNodes.nodes(content);
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new NamedOperatorNode(range, name, content);
    }

    @Override
    public List<Node> children() {
        ArrayList<Node> out = new ArrayList<>();
        out.addAll(content);
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        // Consumes as many nodes as the current content holds, so a node with empty content takes
        // none.
        List<Node> n_content = c.take(content.size());
        return new NamedOperatorNode(range, name, n_content);
    }

    @Override
    public String render(RenderContext context) {
        // With no content, the output is the raw URL text; otherwise the content is rendered and
        // the URL does not appear in the text.
        return content.isEmpty() ? name : MathNodes.renderAll(content, context);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NamedOperatorNode) || other.getClass() != getClass()) {
            return false;
        }
        NamedOperatorNode o = (NamedOperatorNode) other;
        return Objects.equals(range, o.range) && Objects.equals(name, o.name) && Objects.equals(content, o.content);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), range, name, content);
    }

    @Override
    public String toString() {
        return "NamedOperatorNode(" + "range=" + range + ", " + "name=" + name + ", " + "content=" + content + ")";
    }
}
