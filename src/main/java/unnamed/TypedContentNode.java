/*
 * Immutable math node whose boxed content is its only children.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Boxed content: type 4 \\fbox, 6 \\boxed. */
public class TypedContentNode extends MathNode {
    public final int type;
    public final List<Node> content;

    public TypedContentNode(int type, List content) {
        this.type = type;
        // The raw list goes through MathNodes.nodes before it is stored.
        this.content = MathNodes.nodes(content);
    }

    @Override
    public SourceRange2 getSourceRange() {
        // Never has a source range.
        return null;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        // Drops the range and returns this node unchanged.
        return this;
    }

    @Override
    public List<Node> children() {
        // A fresh list each call, so changing it leaves content untouched.
        ArrayList<Node> out = new ArrayList<>();
        out.addAll(content);
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        // Takes as many children as content holds, in the same order, so the list passed in must
        // be at least that long.
        List<Node> n_content = c.take(content.size());
        // The type is kept and only the content is replaced.
        return new TypedContentNode(type, n_content);
    }

    @Override
    public String render(RenderContext context) {
        // Renders brackets around the content for every type; 4 and 6 look the same.
        return "[" + MathNodes.renderAll(content, context) + "]";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The exact-class test means a subclass instance is never equal to a plain one.
        if (!(other instanceof TypedContentNode) || other.getClass() != getClass()) {
            return false;
        }
        TypedContentNode o = (TypedContentNode) other;
        return Objects.equals(type, o.type) && Objects.equals(content, o.content);
    }

    @Override
    public int hashCode() {
        // The class is part of the hash, which matches the exact-class test in equals.
        return Objects.hash(getClass(), type, content);
    }

    @Override
    public String toString() {
        return "TypedContentNode(" + "type=" + type + ", " + "content=" + content + ")";
    }
}
