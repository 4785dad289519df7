/*
 * A leaf math node holding a function name and its source range. It renders as the name followed
 * by a space and never takes children. Equality requires the exact same class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A named function such as \\sin or \\log (text is the name). */
public class VariableNode extends MathNode {
    public final SourceRange2 range;
    public final String text;

    public VariableNode(SourceRange2 range, String text) {
        this.range = range;
        this.text = text;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new VariableNode(range, text);
    }

    @Override
    public Node withChildren(ArrayList children) {
        // The children are ignored and the same node is returned, since a name node has nothing to
        // replace.
        return this;
    }

    @Override
    public String render(RenderContext context) {
        // The trailing space keeps the name from running into the next rendered text; "sin"
        // renders as "sin ".
        return text + " ";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Besides instanceof, the classes must match exactly, so a subclass instance never equals
        // a plain VariableNode.
        if (!(other instanceof VariableNode) || other.getClass() != getClass()) {
            return false;
        }
        VariableNode o = (VariableNode) other;
        return Objects.equals(range, o.range) && Objects.equals(text, o.text);
    }

    @Override
    public int hashCode() {
        // getClass() is part of the hash, keeping it consistent with the exact-class check in
        // equals.
        return Objects.hash(getClass(), range, text);
    }

    @Override
    public String toString() {
        return "VariableNode(" + "range=" + range + ", " + "text=" + text + ")";
    }
}
