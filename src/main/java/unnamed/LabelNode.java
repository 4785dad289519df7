/*
 * A math node holding a source range and a label name. It renders as empty text, has no children
 * and compares by value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A label (\\label{name}); it shows nothing. */
public class LabelNode extends MathNode {
    public final SourceRange2 range;
    public final String label;

    public LabelNode(SourceRange2 range, String label) {
        this.range = range;
        this.label = label;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        // Returns a new node instead of mutating this one, keeping nodes immutable; the label name
        // carries over.
        return new LabelNode(range, label);
    }

    @Override
    public Node withChildren(ArrayList children) {
        // There are no children to replace, so the list passed in is ignored and the same node is
        // returned.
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
        // The getClass check keeps a subclass instance from equalling a LabelNode, so equals stays
        // symmetric; hashCode mixes in the class for the same reason.
        if (!(other instanceof LabelNode) || other.getClass() != getClass()) {
            return false;
        }
        LabelNode o = (LabelNode) other;
        return Objects.equals(range, o.range) && Objects.equals(label, o.label);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), range, label);
    }

    @Override
    public String toString() {
        return "LabelNode(" + "range=" + range + ", " + "label=" + label + ")";
    }
}
