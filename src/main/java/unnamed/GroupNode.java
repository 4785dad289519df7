/*
 * Math node that renders its children in sequence and carries the source range it came from. The
 * constructor normalises the children through MathNodes.nodes into the parent RowNode and reads
 * them back, so children holds the normalised list. withSourceRange and withChildren build new
 * nodes and leave this one unchanged. Equality and hash require the exact same class and compare
 * children and range.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A group of math nodes ({...}, or nodes taken together). */
public class GroupNode extends RowNode {
    public final List<Node> children;
    public final SourceRange2 range;

    public GroupNode(List children, SourceRange2 range) {
        super(MathNodes.nodes(children));
        this.children = super.children == null ? null : (List) super.children;
        this.range = range;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new GroupNode(children, range);
    }

    @Override
    public List<Node> children() {
        // Returns a new list on each call, so callers can edit it without touching this node's
        // children.
        ArrayList<Node> out = new ArrayList<>();
        out.addAll(children);
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        // The cursor takes exactly children.size() nodes, which is the whole replacement list; the
        // range is kept.
        List<Node> n_children = c.take(children.size());
        return new GroupNode(n_children, range);
    }

    @Override
    public String render(RenderContext context) {
        return MathNodes.renderAll(children, context);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The getClass check stops a subclass instance from equalling a GroupNode, matching the
        // class that hashCode includes.
        if (!(other instanceof GroupNode) || other.getClass() != getClass()) {
            return false;
        }
        GroupNode o = (GroupNode) other;
        return Objects.equals(children, o.children) && Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), children, range);
    }

    @Override
    public String toString() {
        return "GroupNode(" + "children=" + children + ", " + "range=" + range + ")";
    }
}
