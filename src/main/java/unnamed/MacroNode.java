/*
 * An immutable math-tree node for a macro definition. It has no children and renders as the empty
 * string, so it adds nothing to the output. withSourceRange returns a copy, and equality and
 * hashing cover every field plus the runtime class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A macro definition (\\newcommand, \\def, \\DeclareMathOperator); it shows nothing. */
public class MacroNode extends MathNode {
    public final String name;
    public final int argCount;
    public final List body;
    public final String defaultArg;
    public final SourceRange2 range;

    public MacroNode(String name, int argCount, List body, String defaultArg, SourceRange2 range) {
        this.name = name;
        this.argCount = argCount;
        this.body = body;
        this.defaultArg = defaultArg;
        this.range = range;
    }

    /** Kotlin default-argument form (the range is left out). */
    public MacroNode(String name, int argCount, List body, String defaultArg, int mask) {
        // mask is ignored; this form always leaves range null.
        this(name, argCount, body, defaultArg, (SourceRange2) null);
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new MacroNode(name, argCount, body, defaultArg, range);
    }

    @Override
    public Node withChildren(ArrayList children) {
        // There are no children to replace, so the same node is returned whatever list is given.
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
        // The class test means a subclass instance is never equal to a MacroNode, which keeps
        // equals symmetric.
        if (!(other instanceof MacroNode) || other.getClass() != getClass()) {
            return false;
        }
        MacroNode o = (MacroNode) other;
        // argCount is boxed for Objects.equals; equal ints compare equal.
        return Objects.equals(name, o.name) && Objects.equals(argCount, o.argCount) && Objects.equals(body, o.body) && Objects.equals(defaultArg, o.defaultArg) && Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        // getClass() is hashed too, matching the class test in equals.
        return Objects.hash(getClass(), name, argCount, body, defaultArg, range);
    }

    @Override
    public String toString() {
        return "MacroNode(" + "name=" + name + ", " + "argCount=" + argCount + ", " + "body=" + body + ", " + "defaultArg=" + defaultArg + ", " + "range=" + range + ")";
    }
}
