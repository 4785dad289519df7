/*
 * Represents a math node made of a base with optional scripts on its four corners. children()
 * lists only the non-null parts in a fixed order, and withChildren takes replacements back in that
 * same order, so the two must stay in step. render writes the left scripts, then the base, then
 * the right scripts.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A big operator with scripts on its four corners (\\sideset{_a^b}{_c^d}base). */
public class SideSetNode extends MathNode {
    /**
     * Any of these five parts may be null; absent parts are skipped by children, withChildren and
     * render alike.
     */
    public final Node leftSub;
    public final Node leftSup;
    public final Node rightSub;
    public final Node rightSup;
    public final Node base;
    public final SourceRange2 range;

    public SideSetNode(Node leftSub, Node leftSup, Node rightSub, Node rightSup, Node base, SourceRange2 range) {
        this.leftSub = leftSub;
        this.leftSup = leftSup;
        this.rightSub = rightSub;
        this.rightSup = rightSup;
        this.base = base;
        this.range = range;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new SideSetNode(leftSub, leftSup, rightSub, rightSup, base, range);
    }

    @Override
    public List<Node> children() {
        // The order leftSub, leftSup, rightSub, rightSup, base is the contract withChildren reads
        // back.
        ArrayList<Node> out = new ArrayList<>();
        if (leftSub != null) {
            out.add(leftSub);
        }
        if (leftSup != null) {
            out.add(leftSup);
        }
        if (rightSub != null) {
            out.add(rightSub);
        }
        if (rightSup != null) {
            out.add(rightSup);
        }
        if (base != null) {
            out.add(base);
        }
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        // The cursor hands out one replacement per non-null field, in children() order. For
        // example, with only leftSup and base set, item 0 becomes leftSup and item 1 becomes base,
        // while null fields stay null.
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        Node n_leftSub = leftSub == null ? null : c.next();
        Node n_leftSup = leftSup == null ? null : c.next();
        Node n_rightSub = rightSub == null ? null : c.next();
        Node n_rightSup = rightSup == null ? null : c.next();
        Node n_base = base == null ? null : c.next();
        return new SideSetNode(n_leftSub, n_leftSup, n_rightSub, n_rightSup, n_base, range);
    }

    @Override
    public String render(RenderContext context) {
        // With leftSub a, rightSup b and base X, the output is "_" plus a's group, then X, then
        // "^" plus b's group.
        return scripts(leftSub, leftSup, context) + MathNodes.render(base, context) + scripts(rightSub, rightSup, context);
    }

    private static String scripts(Node sub, Node sup, RenderContext context) {
        // The subscript always precedes the superscript; with both null this yields an empty
        // string.
        return (sub != null ? "_" + MathNodes.group(sub, context) : "") + (sup != null ? "^" + MathNodes.group(sup, context) : "");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact same class, so subclass instances never compare equal; hashCode mixes
        // in getClass to match, and range takes part in both.
        if (!(other instanceof SideSetNode) || other.getClass() != getClass()) {
            return false;
        }
        SideSetNode o = (SideSetNode) other;
        return Objects.equals(leftSub, o.leftSub) && Objects.equals(leftSup, o.leftSup) && Objects.equals(rightSub, o.rightSub) && Objects.equals(rightSup, o.rightSup) && Objects.equals(base, o.base) && Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), leftSub, leftSup, rightSub, rightSup, base, range);
    }

    @Override
    public String toString() {
        return "SideSetNode(" + "leftSub=" + leftSub + ", " + "leftSup=" + leftSup + ", " + "rightSub=" + rightSub + ", " + "rightSup=" + rightSup + ", " + "base=" + base + ", " + "range=" + range + ")";
    }
}
