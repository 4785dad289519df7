/*
 * An immutable math node holding content under a FontSize plus a source range. The copy methods
 * rebuild it with a new range or new children, and rendering joins the renderings of the content.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Content in a font size (\\tiny ... \\Huge). */
public class FontSizeNode extends MathNode {
    public final FontSize size;
    public final List<Node> content;
    public final SourceRange2 range;

    public FontSizeNode(FontSize size, List content, SourceRange2 range) {
        this.size = size;
        this.content = MathNodes.nodes(content);
        this.range = range;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new FontSizeNode(size, content, range);
    }

    @Override
    public List<Node> children() {
        // Returns a fresh list on each call, so callers may change it without touching content.
        ArrayList<Node> out = new ArrayList<>();
        out.addAll(content);
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        // Children must come in the order children() returns them; the cursor takes exactly as
        // many as content had.
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        List<Node> n_content = c.take(content.size());
        return new FontSizeNode(size, n_content, range);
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
        // Matching the exact class keeps a subclass instance from equaling this one, consistent
        // with hashCode including the class.
        if (!(other instanceof FontSizeNode) || other.getClass() != getClass()) {
            return false;
        }
        FontSizeNode o = (FontSizeNode) other;
        return Objects.equals(size, o.size) && Objects.equals(content, o.content) && Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), size, content, range);
    }

    @Override
    public String toString() {
        return "FontSizeNode(" + "size=" + size + ", " + "content=" + content + ", " + "range=" + range + ")";
    }
}
