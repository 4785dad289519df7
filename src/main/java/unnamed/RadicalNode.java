/*
 * Immutable math-tree node for a root. It keeps the radicand, an optional degree and the source
 * range, computes its child list once, and can be rebuilt with new children or a new range. render
 * writes the degree, the root sign, then the radicand. equals and hashCode compare the exact class
 * and all three fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A root of radicand with an optional degree. */
public class RadicalNode extends MathNode {
    public final Node radicand;
    public final Node degree;
    public final SourceRange2 range;
    /** The parts present, in order (empty for a placeholder with no parts). */
    public final List<Node> children;

    public RadicalNode(Node radicand, Node degree, SourceRange2 range) {
        this.radicand = radicand;
        this.degree = degree;
        this.range = range;
        // Computed once here; both parts are final, so the list stays in step with them.
        this.children = computeChildren();
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new RadicalNode(radicand, degree, range);
    }

    @Override
    public List<Node> children() {
        return children;
    }

    /**
     * Null parts are skipped, so the list has 0, 1 or 2 entries, with the radicand before the
     * degree.
     */
    private List<Node> computeChildren() {
        ArrayList<Node> out = new ArrayList<>();
        if (radicand != null) {
            out.add(radicand);
        }
        if (degree != null) {
            out.add(degree);
        }
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        Node n_radicand = radicand == null ? null : c.next();
        Node n_degree = degree == null ? null : c.next();
        return new RadicalNode(n_radicand, n_degree, range);
    }

    @Override
    public String render(RenderContext context) {
        // The degree, when present, comes before the root sign; for example, degree 3 and radicand
        // x give the group of 3, then the sign, then the group of x.
        return (degree != null ? MathNodes.group(degree, context) : "") + "\u221a" + MathNodes.group(radicand, context);
    }

    /** A copy with other children (radicand first, then degree) and range. */
    public static RadicalNode copyWith(RadicalNode node, List children, SourceRange2 range, int mask) {
        Node radicand = children.size() > 0 ? (Node) children.get(0) : node.radicand;
        Node degree = children.size() > 1 ? (Node) children.get(1) : node.degree;
        return new RadicalNode(radicand, degree, range);
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact same class, so a subclass instance with the same fields is not equal.
        if (!(other instanceof RadicalNode) || other.getClass() != getClass()) {
            return false;
        }
        RadicalNode o = (RadicalNode) other;
        return Objects.equals(radicand, o.radicand) && Objects.equals(degree, o.degree) && Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        // Includes the class to agree with the class check in equals.
        return Objects.hash(getClass(), radicand, degree, range);
    }

    @Override
    public String toString() {
        return "RadicalNode(" + "radicand=" + radicand + ", " + "degree=" + degree + ", " + "range=" + range + ")";
    }
}
