/*
 * Leaf math node for a fixed-width space. It renders to plain text according to its width and is
 * compared by exact class, width and range.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Horizontal space of a given width (a space in the source, \\, \\: \\; \\quad \\qquad \\!). */
public class SpaceNode extends MathNode {
    public final SpaceWidth width;
    public final SourceRange2 range;

    public SpaceNode(SpaceWidth width, SourceRange2 range) {
        this.width = width;
        this.range = range;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new SpaceNode(width, range);
    }

    @Override
    public Node withChildren(ArrayList children) {
        // A space has no children, so the same node is returned whatever list is passed.
        return this;
    }

    @Override
    public String render(RenderContext context) {
        // Negative thin space emits nothing, quad and qquad emit two spaces, and every other
        // width, such as thin or normal, emits one space.
        return width == SpaceWidth.NEGATIVE_THIN ? "" : (width == SpaceWidth.QUAD || width == SpaceWidth.QQUAD ? "  " : " ");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class check means a subclass instance never equals a SpaceNode with the same fields.
        if (!(other instanceof SpaceNode) || other.getClass() != getClass()) {
            return false;
        }
        SpaceNode o = (SpaceNode) other;
        return Objects.equals(width, o.width) && Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), width, range);
    }

    @Override
    public String toString() {
        return "SpaceNode(" + "width=" + width + ", " + "range=" + range + ")";
    }
}
