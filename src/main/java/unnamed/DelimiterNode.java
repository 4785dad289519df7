/*
 * A leaf math node for one sized delimiter. It has no children, so withChildren returns the node
 * itself. Rendering emits only the delimiter text, while size still takes part in equality,
 * hashing and toString.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A sized delimiter (\\big(, \\Bigl[ ...); size is its scale. */
public class DelimiterNode extends MathNode {
    public final String delimiter;
    public final float size;
    public final SourceRange2 range;

    public DelimiterNode(String delimiter, float size, SourceRange2 range) {
        this.delimiter = delimiter;
        this.size = size;
        this.range = range;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new DelimiterNode(delimiter, size, range);
    }

    @Override
    public Node withChildren(ArrayList children) {
        // As a leaf, the node ignores the given list and returns itself unchanged.
        return this;
    }

    @Override
    public String render(RenderContext context) {
        // size is not part of the output, so two nodes that differ only in size render the same
        // text.
        return delimiter;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DelimiterNode) || other.getClass() != getClass()) {
            return false;
        }
        DelimiterNode o = (DelimiterNode) other;
        // Objects.equals boxes the floats, so the comparison follows Float.equals: NaN equals NaN,
        // while 0.0 and -0.0 differ.
        return Objects.equals(delimiter, o.delimiter) && Objects.equals(size, o.size) && Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), delimiter, size, range);
    }

    @Override
    public String toString() {
        return "DelimiterNode(" + "delimiter=" + delimiter + ", " + "size=" + size + ", " + "range=" + range + ")";
    }
}
