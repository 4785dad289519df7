/*
 * A math tree node for a fraction that stores numerator, denominator, style and source range. It
 * exposes only the non-null parts as children and rebuilds itself from a new child list. children
 * is computed once in the constructor, and withChildren reads replacements back in the same order,
 * taking one child for each part that was non-null, so both methods must agree on that order.
 * render writes the grouped numerator, a slash, then the grouped denominator; equality and hash
 * cover all four fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A fraction numerator/denominator (\\frac, \\dfrac, \\tfrac, \\cfrac). children are the parts present. */
public class FractionNode extends MathNode {
    public final Node numerator;
    public final Node denominator;
    public final FractionStyle style;
    public final SourceRange2 range;
    /** The parts present, in order (empty for a placeholder with no parts). */
    public final List<Node> children;

    public FractionNode(Node numerator, Node denominator, FractionStyle style, SourceRange2 range) {
        this.numerator = numerator;
        this.denominator = denominator;
        this.style = style;
        this.range = range;
        // This must run after numerator and denominator are assigned, because computeChildren
        // reads them.
        this.children = computeChildren();
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new FractionNode(numerator, denominator, style, range);
    }

    @Override
    public List<Node> children() {
        return children;
    }

    private List<Node> computeChildren() {
        ArrayList<Node> out = new ArrayList<>();
        if (numerator != null) {
            out.add(numerator);
        }
        if (denominator != null) {
            out.add(denominator);
        }
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        // Only a part that was present takes a child from the cursor, so with a null numerator the
        // first child goes to the denominator.
        Node n_numerator = numerator == null ? null : c.next();
        Node n_denominator = denominator == null ? null : c.next();
        return new FractionNode(n_numerator, n_denominator, style, range);
    }

    @Override
    public String render(RenderContext context) {
        return MathNodes.group(numerator, context) + "/" + MathNodes.group(denominator, context);
    }

    /**
     * A copy with other children (the first two become numerator and denominator; one child is the
     * numerator of an empty denominator) and range; mask bit 4 keeps the style (always kept).
     */
    public static FractionNode copyWith(FractionNode node, List children, SourceRange2 range, int mask) {
        // With no children both parts stay; with [x] the numerator is x and the denominator an
        // empty TextNode; with [x, y] they are x and y, and any further children are ignored.
        Node num = children.size() > 0 ? (Node) children.get(0) : node.numerator;
        Node den = children.size() > 1 ? (Node) children.get(1) : (children.size() == 1 ? new TextNode(null, "") : node.denominator);
        return new FractionNode(num, den, node.style, range);
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // An exact class match is required, so an instance of a subclass never equals a plain
        // FractionNode.
        if (!(other instanceof FractionNode) || other.getClass() != getClass()) {
            return false;
        }
        FractionNode o = (FractionNode) other;
        return Objects.equals(numerator, o.numerator) && Objects.equals(denominator, o.denominator) && Objects.equals(style, o.style) && Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        // The class is included in the hash to stay consistent with the exact-class test in
        // equals.
        return Objects.hash(getClass(), numerator, denominator, style, range);
    }

    @Override
    public String toString() {
        return "FractionNode(" + "numerator=" + numerator + ", " + "denominator=" + denominator + ", " + "style=" + style + ", " + "range=" + range + ")";
    }
}
