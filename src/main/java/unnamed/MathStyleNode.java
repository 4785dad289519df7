/*
 * A math tree node marking content set in an explicit style. It follows the shared node contract:
 * source range, children, positional rebuilding, plain-text rendering and value equality.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Content in a math style (\\displaystyle, \\textstyle, \\scriptstyle, \\scriptscriptstyle). */
public class MathStyleNode extends MathNode {
    public final MathStyle style;
    public final List<Node> content;
    public final SourceRange2 range;

    public MathStyleNode(MathStyle style, List content, SourceRange2 range) {
        this.style = style;
        // The content is copied into an unmodifiable list without nulls, so later changes to the
        // caller's list do not reach the node.
        this.content = MathNodes.nodes(content);
        this.range = range;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new MathStyleNode(style, content, range);
    }

    @Override
    public List<Node> children() {
        // Returns a fresh mutable list, so callers can edit it without touching content.
        ArrayList<Node> out = new ArrayList<>();
        out.addAll(content);
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        // Consumes exactly as many children as content had; if fewer are given, the rebuilt node
        // has fewer.
        List<Node> n_content = c.take(content.size());
        return new MathStyleNode(style, n_content, range);
    }

    @Override
    public String render(RenderContext context) {
        // The style does not change plain-text output; only the content is rendered.
        return MathNodes.renderAll(content, context);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requiring an exact class match keeps equals symmetric across subclasses, and hashCode
        // mixes in the class to agree with it.
        if (!(other instanceof MathStyleNode) || other.getClass() != getClass()) {
            return false;
        }
        MathStyleNode o = (MathStyleNode) other;
        return Objects.equals(style, o.style) && Objects.equals(content, o.content) && Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), style, content, range);
    }

    @Override
    public String toString() {
        return "MathStyleNode(" + "style=" + style + ", " + "content=" + content + ", " + "range=" + range + ")";
    }
}
