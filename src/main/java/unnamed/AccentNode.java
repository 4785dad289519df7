/*
 * A math-tree node pairing an accent kind with an optional base and a source range. children and
 * withChildren let tree transforms rebuild it with replaced children while keeping accent and
 * range. render writes the rendered base followed by the accent's mark.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A base with an accent or a decoration over/under it (\\hat, \\vec, \\overline, \\underbrace, \\cancel, ...). */
public class AccentNode extends MathNode {
    public final AccentType accent;
    public final Node base;
    public final SourceRange2 range;

    public AccentNode(AccentType accent, Node base, SourceRange2 range) {
        this.accent = accent;
        this.base = base;
        this.range = range;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new AccentNode(accent, base, range);
    }

    @Override
    public List<Node> children() {
        ArrayList<Node> out = new ArrayList<>();
        // A null base gives an empty child list.
        if (base != null) {
            out.add(base);
        }
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        // The cursor advances only when a base exists, matching the list children returned; accent
        // and range are carried over unchanged.
        Node n_base = base == null ? null : c.next();
        return new AccentNode(accent, n_base, range);
    }

    @Override
    public String render(RenderContext context) {
        // The mark follows the rendered base, the order in which a combining character attaches to
        // what precedes it.
        return MathNodes.render(base, context) + accent.mark;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The exact class must match, so a subclass instance never equals a plain AccentNode;
        // hashCode includes getClass to stay consistent with this.
        if (!(other instanceof AccentNode) || other.getClass() != getClass()) {
            return false;
        }
        AccentNode o = (AccentNode) other;
        return Objects.equals(accent, o.accent) && Objects.equals(base, o.base) && Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), accent, base, range);
    }

    @Override
    public String toString() {
        return "AccentNode(" + "accent=" + accent + ", " + "base=" + base + ", " + "range=" + range + ")";
    }
}
