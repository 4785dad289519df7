/*
 * A math tree node that pairs a base with a superscript, either of which may be null. children
 * lists the non-null parts with the base first, and withChildren pulls replacements from a cursor
 * in that order, so a rewritten list must keep the same count and order. render writes the
 * rendered base followed by the superscript form of the rendered sup.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A base with a superscript. */
public class SuperNode extends MathNode {
    public final Node base;
    public final Node sup;
    public final SourceRange2 range;

    public SuperNode(Node base, Node sup, SourceRange2 range) {
        this.base = base;
        this.sup = sup;
        this.range = range;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new SuperNode(base, sup, range);
    }

    @Override
    public List<Node> children() {
        ArrayList<Node> out = new ArrayList<>();
        if (base != null) {
            out.add(base);
        }
        if (sup != null) {
            out.add(sup);
        }
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        // A null slot consumes nothing. For example, with the base null and sup set, children
        // gives [sup], and withChildren([y]) yields SuperNode(null, y, range).
        Node n_base = base == null ? null : c.next();
        Node n_sup = sup == null ? null : c.next();
        return new SuperNode(n_base, n_sup, range);
    }

    @Override
    public String render(RenderContext context) {
        return MathNodes.render(base, context) + MathNodes.superscript(MathNodes.render(sup, context));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class must match exactly, so a subclass instance never equals a SuperNode.
        if (!(other instanceof SuperNode) || other.getClass() != getClass()) {
            return false;
        }
        SuperNode o = (SuperNode) other;
        return Objects.equals(base, o.base) && Objects.equals(sup, o.sup) && Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), base, sup, range);
    }

    @Override
    public String toString() {
        return "SuperNode(" + "base=" + base + ", " + "sup=" + sup + ", " + "range=" + range + ")";
    }
}
