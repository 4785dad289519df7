/*
 * An immutable math-tree node for a modulo operator with an optional argument. withSourceRange and
 * withChildren return new nodes instead of changing this one, and render produces text for each
 * style.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A modulo operator (\\bmod, or \\pmod{argument}). */
public class ModNode extends MathNode {
    public final Node argument;
    public final ModStyle style;
    public final SourceRange2 range;

    public ModNode(Node argument, ModStyle style, SourceRange2 range) {
        this.argument = argument;
        this.style = style;
        this.range = range;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new ModNode(argument, style, range);
    }

    @Override
    public List<Node> children() {
        ArrayList<Node> out = new ArrayList<>();
        // A null argument gives an empty child list, which is why withChildren then takes nothing
        // from the cursor.
        if (argument != null) {
            out.add(argument);
        }
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        // Takes the next child only when this node had an argument, which keeps children() and
        // withChildren in step. Style and range carry over unchanged.
        Node n_argument = argument == null ? null : c.next();
        return new ModNode(n_argument, style, range);
    }

    @Override
    public String render(RenderContext context) {
        // Only PMOD shows its argument, as " (mod x)". BMOD and MOD both render as " mod " and
        // ignore any argument. The leading space separates the operator from the operand before
        // it.
        return style == ModStyle.PMOD ? " (mod " + MathNodes.render(argument, context) + ")" : " mod ";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The exact-class check stops a subclass from equalling a ModNode. hashCode agrees with
        // this because it also mixes in getClass().
        if (!(other instanceof ModNode) || other.getClass() != getClass()) {
            return false;
        }
        ModNode o = (ModNode) other;
        return Objects.equals(argument, o.argument) && Objects.equals(style, o.style) && Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), argument, style, range);
    }

    @Override
    public String toString() {
        return "ModNode(" + "argument=" + argument + ", " + "style=" + style + ", " + "range=" + range + ")";
    }
}
