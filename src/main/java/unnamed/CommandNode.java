/*
 * Represents an unhandled command or a macro call as a literal node whose text is its name, with
 * its brace arguments as the only children. Rebuilding through withChildren or withSourceRange
 * keeps name and options and creates a new node. render outputs only the rendered arguments, never
 * the name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A command with no handler (or a user macro call): name and its brace arguments. It is a
 * LiteralNode whose value (and text) is the name, which is how macro definitions read a name.
 */
public class CommandNode extends LiteralNode {
    public final String name;
    public final List<Node> arguments;
    public final List options;
    public final SourceRange2 range;
    /** The command's name (the text \\mathop reads). */
    public final String value;

    public CommandNode(String name, List arguments, List options, SourceRange2 range) {
        super(range, name);
        this.name = name;
        this.arguments = MathNodes.nodes(arguments);
        this.options = options;
        this.range = range;
        this.value = name;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new CommandNode(name, arguments, options, range);
    }

    @Override
    public List<Node> children() {
        // Returns a fresh list on every call, so a caller may change it without touching this
        // node's arguments.
        ArrayList<Node> out = new ArrayList<>();
        out.addAll(arguments);
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        // Takes exactly as many children as there were arguments: a node with two arguments reads
        // the cursor's first two children as its new arguments.
        List<Node> n_arguments = c.take(arguments.size());
        return new CommandNode(name, n_arguments, options, range);
    }

    @Override
    public String render(RenderContext context) {
        return MathNodes.renderAll(arguments, context);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never equals a plain CommandNode,
        // even with the same fields.
        if (!(other instanceof CommandNode) || other.getClass() != getClass()) {
            return false;
        }
        CommandNode o = (CommandNode) other;
        return Objects.equals(name, o.name) && Objects.equals(arguments, o.arguments) && Objects.equals(options, o.options) && Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        // Including the class keeps the hash consistent with the exact-class test in equals.
        return Objects.hash(getClass(), name, arguments, options, range);
    }

    @Override
    public String toString() {
        return "CommandNode(" + "name=" + name + ", " + "arguments=" + arguments + ", " + "options=" + options + ", " + "range=" + range + ")";
    }
}
