/*
 * An immutable math node that wraps content in a FontVariant. Rendering renders each child, joins
 * the results, then hands the text to FontVariant.apply. Copies made with a new range or new
 * children keep the variant.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Content in a math font (\\mathbf, \\mathbb, \\bf, ...). */
public class FontStyleNode extends MathNode {
    public final FontVariant variant;
    public final List<Node> content;
    /**
     * Null when the node was built without a source position, as FontCommand does.
     */
    public final SourceRange2 range;

    public FontStyleNode(FontVariant variant, List content, SourceRange2 range) {
        this.variant = variant;
        this.content = MathNodes.nodes(content);
        this.range = range;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new FontStyleNode(variant, content, range);
    }

    @Override
    public List<Node> children() {
        ArrayList<Node> out = new ArrayList<>();
        out.addAll(content);
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        // Children must be in children() order; exactly content.size() of them are taken.
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        List<Node> n_content = c.take(content.size());
        return new FontStyleNode(variant, n_content, range);
    }

    @Override
    public String render(RenderContext context) {
        // The variant is applied once to the joined output, not to each child.
        return FontVariant.apply(variant, MathNodes.renderAll(content, context));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The exact-class check, together with the class in hashCode, keeps equals and hashCode
        // consistent across subclasses.
        if (!(other instanceof FontStyleNode) || other.getClass() != getClass()) {
            return false;
        }
        FontStyleNode o = (FontStyleNode) other;
        return Objects.equals(variant, o.variant) && Objects.equals(content, o.content) && Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), variant, content, range);
    }

    @Override
    public String toString() {
        return "FontStyleNode(" + "variant=" + variant + ", " + "content=" + content + ", " + "range=" + range + ")";
    }
}
