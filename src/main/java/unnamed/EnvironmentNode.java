/*
 * Math tree node for an environment without special layout. Rendering concatenates its content
 * through MathNodes.renderAll, while name and options take part only in equality, hashing and
 * toString. Tree rewriting goes through children and withChildren, which must agree on order and
 * count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** An environment with no special layout (equation, displaymath, unknown ones): its content. */
public class EnvironmentNode extends MathNode {
    public final String name;
    public final List<Node> content;
    public final List options;
    public final SourceRange2 range;

    public EnvironmentNode(String name, List content, List options, SourceRange2 range) {
        this.name = name;
        // Content passes through MathNodes.nodes before it is stored, giving the typed list the
        // other methods use.
        this.content = MathNodes.nodes(content);
        this.options = options;
        this.range = range;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new EnvironmentNode(name, content, options, range);
    }

    @Override
    public List<Node> children() {
        // A fresh list is returned, so a caller may edit it without touching this node.
        ArrayList<Node> out = new ArrayList<>();
        out.addAll(content);
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        // Takes as many children as there are content nodes, so a replacement list must keep the
        // count children() returned; name, options and range carry over.
        List<Node> n_content = c.take(content.size());
        return new EnvironmentNode(name, n_content, options, range);
    }

    @Override
    public String render(RenderContext context) {
        return MathNodes.renderAll(content, context);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The exact-class check keeps a subclass instance from equalling a plain EnvironmentNode.
        if (!(other instanceof EnvironmentNode) || other.getClass() != getClass()) {
            return false;
        }
        EnvironmentNode o = (EnvironmentNode) other;
        return Objects.equals(name, o.name) && Objects.equals(content, o.content) && Objects.equals(options, o.options) && Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        // getClass is hashed too, matching the exact-class rule in equals.
        return Objects.hash(getClass(), name, content, options, range);
    }

    @Override
    public String toString() {
        return "EnvironmentNode(" + "name=" + name + ", " + "content=" + content + ", " + "options=" + options + ", " + "range=" + range + ")";
    }
}
