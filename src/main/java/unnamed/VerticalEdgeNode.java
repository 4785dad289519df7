/*
 * Immutable math-tree node that wraps content to be smashed, together with the edge choice and its
 * source range. Rendering and child traversal look only at the content, so the edge affects
 * equality but not the rendered string. withChildren and withSourceRange return new nodes and
 * leave this one unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Content whose height (top, bottom or both) counts as zero (\\smash). */
public class VerticalEdgeNode extends MathNode {
    public final List<Node> content;
    public final VerticalEdge edge;
    public final SourceRange2 range;

    public VerticalEdgeNode(List content, VerticalEdge edge, SourceRange2 range) {
        this.content = MathNodes.nodes(content);
        this.edge = edge;
        this.range = range;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new VerticalEdgeNode(content, edge, range);
    }

    @Override
    public List<Node> children() {
        // Returns a fresh list each call, so callers can change it without touching content.
        ArrayList<Node> out = new ArrayList<>();
        out.addAll(content);
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        // Takes exactly as many nodes as content had, so a replacement list is expected to supply
        // at least that many, in the same order.
        List<Node> n_content = c.take(content.size());
        return new VerticalEdgeNode(n_content, edge, range);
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
        // The getClass check makes a subclass instance unequal to a plain VerticalEdgeNode that
        // has the same fields.
        if (!(other instanceof VerticalEdgeNode) || other.getClass() != getClass()) {
            return false;
        }
        VerticalEdgeNode o = (VerticalEdgeNode) other;
        return Objects.equals(content, o.content) && Objects.equals(edge, o.edge) && Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        // Hashes the class along with the fields, matching the class check in equals.
        return Objects.hash(getClass(), content, edge, range);
    }

    @Override
    public String toString() {
        return "VerticalEdgeNode(" + "content=" + content + ", " + "edge=" + edge + ", " + "range=" + range + ")";
    }
}
