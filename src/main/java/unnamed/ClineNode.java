/*
 * Holds a partial table rule over columns first through last, plus its source range; it has no
 * children and renders as an empty string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A partial horizontal rule under columns first..last of a table (\\cline). */
public class ClineNode extends MathNode {
    public final int first;
    public final int last;
    public final SourceRange2 range;

    public ClineNode(int first, int last, SourceRange2 range) {
        this.first = first;
        this.last = last;
        this.range = range;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    /**
     * The copy keeps first and last and only takes the new range.
     */
    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new ClineNode(first, last, range);
    }

    /**
     * The given children are ignored, since a rule has none.
     */
    @Override
    public Node withChildren(ArrayList children) {
        return this;
    }

    @Override
    public String render(RenderContext context) {
        return "";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Both objects must be of exactly the same class, so a subclass never equals a ClineNode.
        // The range counts too, so equal columns at different positions are not equal.
        if (!(other instanceof ClineNode) || other.getClass() != getClass()) {
            return false;
        }
        ClineNode o = (ClineNode) other;
        return Objects.equals(first, o.first) && Objects.equals(last, o.last) && Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), first, last, range);
    }

    @Override
    public String toString() {
        return "ClineNode(" + "first=" + first + ", " + "last=" + last + ", " + "range=" + range + ")";
    }
}
