/*
 * A math tree node that pairs a base with a subscript, either of which may be null. children lists
 * the non-null parts with the base before the sub, and withChildren reads replacements from a
 * cursor in that same order, so a rewritten list must keep that shape. render writes the rendered
 * base followed by the subscript form of the rendered sub.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A base with a subscript. */
public class SubNode extends MathNode {
    public final Node base;
    public final Node sub;
    public final SourceRange2 range;

    public SubNode(Node base, Node sub, SourceRange2 range) {
        this.base = base;
        this.sub = sub;
        this.range = range;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new SubNode(base, sub, range);
    }

    @Override
    public List<Node> children() {
        ArrayList<Node> out = new ArrayList<>();
        if (base != null) {
            out.add(base);
        }
        if (sub != null) {
            out.add(sub);
        }
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        // A null slot takes nothing from the cursor. For example, with the base set and sub null,
        // children gives [base], and withChildren([x]) yields SubNode(x, null, range).
        Node n_base = base == null ? null : c.next();
        Node n_sub = sub == null ? null : c.next();
        return new SubNode(n_base, n_sub, range);
    }

    @Override
    public String render(RenderContext context) {
        return MathNodes.render(base, context) + MathNodes.subscript(MathNodes.render(sub, context));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class must match exactly, so a subclass instance never equals a SubNode.
        if (!(other instanceof SubNode) || other.getClass() != getClass()) {
            return false;
        }
        SubNode o = (SubNode) other;
        return Objects.equals(base, o.base) && Objects.equals(sub, o.sub) && Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), base, sub, range);
    }

    @Override
    public String toString() {
        return "SubNode(" + "base=" + base + ", " + "sub=" + sub + ", " + "range=" + range + ")";
    }
}
