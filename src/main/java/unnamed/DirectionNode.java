/*
 * Holds a run of math nodes marked with a text direction. It supports the tree operations: copying
 * with a new range, listing and replacing children, rendering, and comparing by value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Content written in a text direction. */
public class DirectionNode extends MathNode {
    public final List<Node> content;
    public final TextDirection direction;
    public final SourceRange2 range;

    public DirectionNode(List content, TextDirection direction, SourceRange2 range) {
        this.content = MathNodes.nodes(content);
        this.direction = direction;
        this.range = range;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new DirectionNode(content, direction, range);
    }

    @Override
    public List<Node> children() {
        // Returns a new list on every call, so callers can change it without touching content.
        ArrayList<Node> out = new ArrayList<>();
        out.addAll(content);
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        // The replacement list must hold the children in children() order. The first
        // content.size() of them become the new content, and direction and range are kept.
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        List<Node> n_content = c.take(content.size());
        return new DirectionNode(n_content, direction, range);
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
        // The classes must match exactly, so a subclass instance never equals a DirectionNode;
        // hashCode mixes in getClass() to agree with this.
        if (!(other instanceof DirectionNode) || other.getClass() != getClass()) {
            return false;
        }
        DirectionNode o = (DirectionNode) other;
        return Objects.equals(content, o.content) && Objects.equals(direction, o.direction) && Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), content, direction, range);
    }

    @Override
    public String toString() {
        return "DirectionNode(" + "content=" + content + ", " + "direction=" + direction + ", " + "range=" + range + ")";
    }
}
