/*
 * Math tree node with an optional left superscript, an optional left subscript, a base and a
 * source range. children lists the non-null parts in the fixed order sup, sub, base, and
 * withChildren rebuilds the node by reading a new list in that same order, so the two methods must
 * stay in step. Equality and hashing cover all four fields and the exact class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A base with scripts on its left (\\prescript{sup}{sub}{base}). */
public class PrescriptNode extends MathNode {
    public final Node sup;
    public final Node sub;
    public final Node base;
    public final SourceRange2 range;

    public PrescriptNode(Node sup, Node sub, Node base, SourceRange2 range) {
        this.sup = sup;
        this.sub = sub;
        this.base = base;
        this.range = range;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        // Replaces only the range; the three parts are shared with the new node.
        return new PrescriptNode(sup, sub, base, range);
    }

    @Override
    public List<Node> children() {
        // Null parts are skipped, so the list holds at most three entries; for example, a node
        // with no sup gives [sub, base].
        ArrayList<Node> out = new ArrayList<>();
        if (sup != null) {
            out.add(sup);
        }
        if (sub != null) {
            out.add(sub);
        }
        if (base != null) {
            out.add(base);
        }
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        // Takes one child for each non-null slot, in order. For example, with sup null and
        // children [X, Y], sub becomes X and base becomes Y; a null slot stays null whatever the
        // list holds.
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        Node n_sup = sup == null ? null : c.next();
        Node n_sub = sub == null ? null : c.next();
        Node n_base = base == null ? null : c.next();
        return new PrescriptNode(n_sup, n_sub, n_base, range);
    }

    @Override
    public String render(RenderContext context) {
        // The output is the rendered sup wrapped as a superscript, then sub wrapped as a
        // subscript, then the base; a missing script adds nothing.
        return (sup != null ? MathNodes.superscript(MathNodes.render(sup, context)) : "") + (sub != null ? MathNodes.subscript(MathNodes.render(sub, context)) : "") + MathNodes.render(base, context);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The exact class must match, so an instance of a subclass never equals a plain
        // PrescriptNode.
        if (!(other instanceof PrescriptNode) || other.getClass() != getClass()) {
            return false;
        }
        PrescriptNode o = (PrescriptNode) other;
        return Objects.equals(sup, o.sup) && Objects.equals(sub, o.sub) && Objects.equals(base, o.base) && Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        // Includes the class, which keeps hashing in step with the exact-class check in equals.
        return Objects.hash(getClass(), sup, sub, base, range);
    }

    @Override
    public String toString() {
        return "PrescriptNode(" + "sup=" + sup + ", " + "sub=" + sub + ", " + "base=" + base + ", " + "range=" + range + ")";
    }
}
