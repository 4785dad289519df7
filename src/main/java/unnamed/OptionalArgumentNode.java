/*
 * A math-tree node for a root with an optional degree. children lists the present parts, content
 * first and then degree, and withChildren reads a replacement list back in the same order. So a
 * tree rewrite that maps the children must return one node for each present part. Rendering puts
 * the degree, when there is one, as a superscript before the root sign.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A square root with an optional degree (\\sqrt[degree]{content}). */
public class OptionalArgumentNode extends MathNode {
    public final Node content;
    public final Node degree;
    public final SourceRange2 range;

    public OptionalArgumentNode(Node content, Node degree, SourceRange2 range) {
        this.content = content;
        this.degree = degree;
        this.range = range;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new OptionalArgumentNode(content, degree, range);
    }

    @Override
    public List<Node> children() {
        // Null parts are skipped, so a root with no degree has one child and one with a degree has
        // two.
        ArrayList<Node> out = new ArrayList<>();
        if (content != null) {
            out.add(content);
        }
        if (degree != null) {
            out.add(degree);
        }
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        // The cursor is advanced only for the slots that are non-null here, which mirrors
        // children(). A list with a different layout would put nodes in the wrong slots.
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        Node n_content = content == null ? null : c.next();
        Node n_degree = degree == null ? null : c.next();
        return new OptionalArgumentNode(n_content, n_degree, range);
    }

    @Override
    public String render(RenderContext context) {
        // With degree 3 and content x this is the superscript form of "3", then "√", then the
        // grouped x. With no degree it is only "√" and the group.
        return (degree != null ? MathNodes.superscript(MathNodes.render(degree, context)) : "") + "\u221a" + MathNodes.group(content, context);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The exact-class check means a subclass instance never equals an instance of this class.
        // hashCode mixes in getClass() to match.
        if (!(other instanceof OptionalArgumentNode) || other.getClass() != getClass()) {
            return false;
        }
        OptionalArgumentNode o = (OptionalArgumentNode) other;
        return Objects.equals(content, o.content) && Objects.equals(degree, o.degree) && Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), content, degree, range);
    }

    @Override
    public String toString() {
        return "OptionalArgumentNode(" + "content=" + content + ", " + "degree=" + degree + ", " + "range=" + range + ")";
    }
}
