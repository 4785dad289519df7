/*
 * Leaf math node for a row break that carries only its source range: it renders as a newline, has
 * no children, and compares by class and range.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A row break (\\\\) outside a table. */
public class RowSeparatorNode extends MathNode {
    public final SourceRange2 range;

    public RowSeparatorNode(SourceRange2 range) {
        this.range = range;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        // The range is the node's only state, so a new node with the new range is all that has to
        // change.
        return new RowSeparatorNode(range);
    }

    @Override
    public Node withChildren(ArrayList children) {
        // There are no children to replace, so the list is ignored and this same node is returned.
        return this;
    }

    @Override
    public String render(RenderContext context) {
        return "\n";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The getClass check keeps an instance of a subclass from equalling a plain one, which
        // matches hashCode mixing in the class.
        if (!(other instanceof RowSeparatorNode) || other.getClass() != getClass()) {
            return false;
        }
        RowSeparatorNode o = (RowSeparatorNode) other;
        return Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), range);
    }

    @Override
    public String toString() {
        return "RowSeparatorNode(" + "range=" + range + ")";
    }
}
