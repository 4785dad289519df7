package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Content with enclosing notations (\\enclose{notations}[attributes]{content}). */
public class ColorNode extends MathNode {
    public final List<Node> content;
    public final List notations;
    public final java.util.Map attributes;
    public final SourceRange2 range;

    public ColorNode(List content, List notations, java.util.Map attributes, SourceRange2 range) {
        this.content = MathNodes.nodes(content);
        this.notations = notations;
        this.attributes = attributes;
        this.range = range;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new ColorNode(content, notations, attributes, range);
    }

    @Override
    public List<Node> children() {
        ArrayList<Node> out = new ArrayList<>();
        out.addAll(content);
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        List<Node> n_content = c.take(content.size());
        return new ColorNode(n_content, notations, attributes, range);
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
        if (!(other instanceof ColorNode) || other.getClass() != getClass()) {
            return false;
        }
        ColorNode o = (ColorNode) other;
        return Objects.equals(content, o.content) && Objects.equals(notations, o.notations) && Objects.equals(attributes, o.attributes) && Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), content, notations, attributes, range);
    }

    @Override
    public String toString() {
        return "ColorNode(" + "content=" + content + ", " + "notations=" + notations + ", " + "attributes=" + attributes + ", " + "range=" + range + ")";
    }
}
