/*
 * Immutable math node for a large operator with an optional subscript and superscript. children
 * lists only the limits that are present, sub before sup, and withChildren reads them back in that
 * order, so a null limit takes no slot. render builds text from the operator symbol plus script
 * forms of the limits. The limits mode takes part in equality but is not read by render.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A big operator or limit-like operator (\\sum, \\int, \\lim, \\operatorname*) with its limits. */
public class LargeOpNode extends MathNode {
    public final String name;
    public final Node sub;
    public final Node sup;
    public final LimitsMode limits;
    public final SourceRange2 range;

    public LargeOpNode(String name, Node sub, Node sup, LimitsMode limits, SourceRange2 range) {
        this.name = name;
        this.sub = sub;
        this.sup = sup;
        this.limits = limits;
        this.range = range;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new LargeOpNode(name, sub, sup, limits, range);
    }

    @Override
    public List<Node> children() {
        ArrayList<Node> out = new ArrayList<>();
        // Null limits are skipped; for example, an operator with only a superscript gives a
        // one-element list holding sup.
        if (sub != null) {
            out.add(sub);
        }
        if (sup != null) {
            out.add(sup);
        }
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        // A slot is consumed only where the old node had that limit. So with sub null and sup set,
        // the single child becomes the new sup, and a null limit stays null.
        Node n_sub = sub == null ? null : c.next();
        Node n_sup = sup == null ? null : c.next();
        return new LargeOpNode(name, n_sub, n_sup, limits, range);
    }

    @Override
    public String render(RenderContext context) {
        // The output is the operator text, then the subscript, then the superscript, then one
        // trailing space; a missing limit adds an empty string.
        return SymbolTable.operatorText(name) + (sub != null ? MathNodes.subscript(MathNodes.render(sub, context)) : "") + (sup != null ? MathNodes.superscript(MathNodes.render(sup, context)) : "") + " ";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requiring the same runtime class keeps equals symmetric if a subclass exists.
        if (!(other instanceof LargeOpNode) || other.getClass() != getClass()) {
            return false;
        }
        LargeOpNode o = (LargeOpNode) other;
        return Objects.equals(name, o.name) && Objects.equals(sub, o.sub) && Objects.equals(sup, o.sup) && Objects.equals(limits, o.limits) && Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), name, sub, sup, limits, range);
    }

    @Override
    public String toString() {
        return "LargeOpNode(" + "name=" + name + ", " + "sub=" + sub + ", " + "sup=" + sup + ", " + "limits=" + limits + ", " + "range=" + range + ")";
    }
}
