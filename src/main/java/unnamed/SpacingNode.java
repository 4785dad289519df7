/*
 * Leaf math node holding a spacing length as written, compared by exact class, range and text.
 * SpaceLengthNode extends it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Space given by a length (text is the length as written). */
public class SpacingNode extends MathNode {
    public final SourceRange2 range;
    /**
     * Kept as source text and never parsed; rendering ignores it.
     */
    public final String text;

    public SpacingNode(SourceRange2 range, String text) {
        this.range = range;
        this.text = text;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new SpacingNode(range, text);
    }

    @Override
    public Node withChildren(ArrayList children) {
        return this;
    }

    @Override
    public String render(RenderContext context) {
        // Every length, however large, renders as a single plain space.
        return " ";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The exact class match keeps a SpacingNode and a SpaceLengthNode with equal fields
        // unequal. This matches hashCode, which includes the class.
        if (!(other instanceof SpacingNode) || other.getClass() != getClass()) {
            return false;
        }
        SpacingNode o = (SpacingNode) other;
        return Objects.equals(range, o.range) && Objects.equals(text, o.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), range, text);
    }

    @Override
    public String toString() {
        return "SpacingNode(" + "range=" + range + ", " + "text=" + text + ")";
    }
}
