/*
 * Math syntax-tree node for coloured content. children() exposes the content list, and
 * withChildren rebuilds a node from a replacement list in the same order while range and color
 * carry over. Equality, hashing and rendering all go through the content list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Colored content (\\color, \\textcolor). */
public class ColorTextNode extends MathNode {
    public final SourceRange2 range;
    public final String color;
    public final List<Node> content;

    public ColorTextNode(SourceRange2 range, String color, List content) {
        this.range = range;
        this.color = color;
        this.content = MathNodes.nodes(content);
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new ColorTextNode(range, color, content);
    }

    @Override
    public List<Node> children() {
        // A fresh list on each call, so callers may edit it without touching content.
        ArrayList<Node> out = new ArrayList<>();
        out.addAll(content);
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        // Takes exactly as many nodes as content currently holds, matching the count children()
        // returned.
        List<Node> n_content = c.take(content.size());
        return new ColorTextNode(range, color, n_content);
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
        // Requires the exact same class, so a subclass instance never equals a plain
        // ColorTextNode; this matches the getClass() in hashCode.
        if (!(other instanceof ColorTextNode) || other.getClass() != getClass()) {
            return false;
        }
        ColorTextNode o = (ColorTextNode) other;
        return Objects.equals(range, o.range) && Objects.equals(color, o.color) && Objects.equals(content, o.content);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), range, color, content);
    }

    @Override
    public String toString() {
        return "ColorTextNode(" + "range=" + range + ", " + "color=" + color + ", " + "content=" + content + ")";
    }
}
