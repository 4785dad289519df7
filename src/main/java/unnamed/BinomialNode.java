/*
 * Holds a binomial coefficient as an immutable math-tree node with optional upper and lower parts.
 * Tree walkers read it through children, rebuild it through withChildren, and it renders as plain
 * text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A binomial coefficient (\\binom, \\tbinom, \\dbinom). */
public class BinomialNode extends MathNode {
    public final Node upper;
    public final Node lower;
    public final BinomialStyle style;
    public final SourceRange2 range;

    public BinomialNode(Node upper, Node lower, BinomialStyle style, SourceRange2 range) {
        this.upper = upper;
        this.lower = lower;
        this.style = style;
        this.range = range;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new BinomialNode(upper, lower, style, range);
    }

    @Override
    public List<Node> children() {
        ArrayList<Node> out = new ArrayList<>();
        // Null parts are left out, so the list holds zero, one or two nodes, upper first.
        if (upper != null) {
            out.add(upper);
        }
        if (lower != null) {
            out.add(lower);
        }
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        // Consumes replacements in the order children produced them. A slot that is null here
        // stays null and takes nothing from the cursor, so lower gets the first child when upper
        // is null.
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        Node n_upper = upper == null ? null : c.next();
        Node n_lower = lower == null ? null : c.next();
        return new BinomialNode(n_upper, n_lower, style, range);
    }

    @Override
    public String render(RenderContext context) {
        // The style plays no part in the text. If upper renders as n and lower as k, binom, tbinom
        // and dbinom all give (n choose k).
        return "(" + MathNodes.render(upper, context) + " choose " + MathNodes.render(lower, context) + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The classes must match exactly, so a subclass instance never equals a BinomialNode. The
        // range takes part too, so equal content at different source spots is unequal.
        if (!(other instanceof BinomialNode) || other.getClass() != getClass()) {
            return false;
        }
        BinomialNode o = (BinomialNode) other;
        return Objects.equals(upper, o.upper) && Objects.equals(lower, o.lower) && Objects.equals(style, o.style) && Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        // The class joins the hash to match the class test in equals.
        return Objects.hash(getClass(), upper, lower, style, range);
    }

    @Override
    public String toString() {
        return "BinomialNode(" + "upper=" + upper + ", " + "lower=" + lower + ", " + "style=" + style + ", " + "range=" + range + ")";
    }
}
