/*
 * A math node that carries only its source range. It has no children, renders to an empty string,
 * and compares and hashes by its class and range.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A full-width horizontal rule of a table (\\hline). */
public class EmptyCommandNode extends MathNode {
    public final SourceRange2 range;

    public EmptyCommandNode(SourceRange2 range) {
        this.range = range;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        // Returns a new node and leaves this one as it is.
        return new EmptyCommandNode(range);
    }

    @Override
    public Node withChildren(ArrayList children) {
        // There are no children to replace, so the given list is ignored and this same node comes
        // back.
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
        // The exact-class test keeps an instance of a subclass from equalling one of this class,
        // which matches hashCode mixing in getClass().
        if (!(other instanceof EmptyCommandNode) || other.getClass() != getClass()) {
            return false;
        }
        EmptyCommandNode o = (EmptyCommandNode) other;
        return Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), range);
    }

    @Override
    public String toString() {
        return "EmptyCommandNode(" + "range=" + range + ")";
    }
}
