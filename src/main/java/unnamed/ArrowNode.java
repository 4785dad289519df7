/*
 * A math node for an arrow with optional content above and below. children() lists only the parts
 * that are present, and withChildren refills those same slots in order. Rendering emits just the
 * arrow character. Equality and hashing use all fields plus the exact runtime class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** An extensible arrow with content over and under it (\\xrightarrow[under]{over}). */
public class ArrowNode extends MathNode {
    public final ArrowType arrow;
    public final Node under;
    public final Node over;
    public final SourceRange2 range;

    public ArrowNode(ArrowType arrow, Node under, Node over, SourceRange2 range) {
        this.arrow = arrow;
        this.under = under;
        this.over = over;
        this.range = range;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new ArrowNode(arrow, under, over, range);
    }

    @Override
    public List<Node> children() {
        // The list has zero, one or two entries, always with under before over; null slots add
        // nothing.
        ArrayList<Node> out = new ArrayList<>();
        if (under != null) {
            out.add(under);
        }
        if (over != null) {
            out.add(over);
        }
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        // A cursor value is consumed only for slots that are non-null in this node, so the list
        // must match children() in length and order, and a null slot stays null.
        Node n_under = under == null ? null : c.next();
        Node n_over = over == null ? null : c.next();
        return new ArrowNode(arrow, n_under, n_over, range);
    }

    @Override
    public String render(RenderContext context) {
        // Only the arrow character is emitted; the under and over content does not appear in the
        // rendered string.
        return arrow.symbol;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The exact class check keeps subclasses unequal to ArrowNode.
        if (!(other instanceof ArrowNode) || other.getClass() != getClass()) {
            return false;
        }
        ArrowNode o = (ArrowNode) other;
        return Objects.equals(arrow, o.arrow) && Objects.equals(under, o.under) && Objects.equals(over, o.over) && Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), arrow, under, over, range);
    }

    @Override
    public String toString() {
        return "ArrowNode(" + "arrow=" + arrow + ", " + "under=" + under + ", " + "over=" + over + ", " + "range=" + range + ")";
    }
}
