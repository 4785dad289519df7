/*
 * An immutable math node with a base and optional over and under parts. Its children list is
 * computed once, in the constructor, from whichever parts are non-null. withChildren and copyWith
 * rebuild a node from a new child list by assigning children in the fixed order base, over, under
 * and skipping absent slots. render writes the base with over as a superscript and under as a
 * subscript. equals and hashCode compare the parts and range, not the derived children list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A base with content stacked over and/or under it (\\overset, \\underset). */
public class ScriptNode extends MathNode {
    public final Node base;
    public final Node over;
    public final Node under;
    public final SourceRange2 range;
    /** The parts present, in order (empty for a placeholder with no parts). */
    public final List<Node> children;

    public ScriptNode(Node base, Node over, Node under, SourceRange2 range) {
        this.base = base;
        this.over = over;
        this.under = under;
        this.range = range;
        // Computed after the four fields are set, because computeChildren reads them.
        this.children = computeChildren();
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        // The new node recomputes its own children list from the same part references.
        return new ScriptNode(base, over, under, range);
    }

    @Override
    public List<Node> children() {
        return children;
    }

    private List<Node> computeChildren() {
        ArrayList<Node> out = new ArrayList<>();
        // Null parts are skipped, so a node with only a base has one child, and indexes shift
        // depending on which parts are present.
        if (base != null) {
            out.add(base);
        }
        if (over != null) {
            out.add(over);
        }
        if (under != null) {
            out.add(under);
        }
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        // A slot takes the next child only if that part was present in this node, so children must
        // come in the order children() gave. A part that was null stays null even if extra
        // children remain.
        Node n_base = base == null ? null : c.next();
        Node n_over = over == null ? null : c.next();
        Node n_under = under == null ? null : c.next();
        return new ScriptNode(n_base, n_over, n_under, range);
    }

    @Override
    public String render(RenderContext context) {
        // For example, base x with over 2 and no under gives the grouped x, then ^, then the
        // grouped 2. The base is passed to group even when it is null.
        return MathNodes.group(base, context) + (over != null ? "^" + MathNodes.group(over, context) : "") + (under != null ? "_" + MathNodes.group(under, context) : "");
    }

    /** A copy with other children (base, then over/under where present) and range. */
    public static ScriptNode copyWith(ScriptNode node, List children, SourceRange2 range, int mask) {
        // The first child replaces the base; over and under are replaced only if present in node
        // and children remain. For example, with no over and under present, children [a, b] give
        // base a and under b. mask is not read.
        Node base = children.size() > 0 ? (Node) children.get(0) : node.base;
        int i = 1;
        Node over = node.over;
        Node under = node.under;
        if (over != null && children.size() > i) {
            over = (Node) children.get(i++);
        }
        if (under != null && children.size() > i) {
            under = (Node) children.get(i);
        }
        return new ScriptNode(base, over, under, range);
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class test makes equality exact-class, so a subclass instance never equals a plain
        // ScriptNode.
        if (!(other instanceof ScriptNode) || other.getClass() != getClass()) {
            return false;
        }
        ScriptNode o = (ScriptNode) other;
        return Objects.equals(base, o.base) && Objects.equals(over, o.over) && Objects.equals(under, o.under) && Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        // Hashes the class as well, which matches the exact-class equals.
        return Objects.hash(getClass(), base, over, under, range);
    }

    @Override
    public String toString() {
        return "ScriptNode(" + "base=" + base + ", " + "over=" + over + ", " + "under=" + under + ", " + "range=" + range + ")";
    }
}
