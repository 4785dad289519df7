/*
 * Math syntax-tree node for a tag: it wraps optional content and renders it bare when starred,
 * otherwise in parentheses. Tree rewrites go through children and withChildren, which must agree
 * on the order of nodes. Equality and hashing include the source range, so equal content at
 * different places is unequal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A tag (\\tag{...}; starred: \\tag*{...} without parentheses). */
public class StarredNode extends MathNode {
    public final Node content;
    public final boolean starred;
    public final SourceRange2 range;

    public StarredNode(Node content, boolean starred, SourceRange2 range) {
        this.content = content;
        this.starred = starred;
        this.range = range;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new StarredNode(content, starred, range);
    }

    @Override
    public List<Node> children() {
        ArrayList<Node> out = new ArrayList<>();
        // A null content gives no children, so withChildren must not consume one in that case.
        if (content != null) {
            out.add(content);
        }
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        // The cursor is consumed in children() order: one node when content exists, none when it
        // is null. starred and range carry over unchanged.
        Node n_content = content == null ? null : c.next();
        return new StarredNode(n_content, starred, range);
    }

    @Override
    public String render(RenderContext context) {
        // For content that renders as x, starred gives "x" and unstarred gives "(x)".
        return starred ? MathNodes.render(content, context) : "(" + MathNodes.render(content, context) + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The getClass check keeps a subclass instance from equaling a plain StarredNode, which
        // matches hashCode mixing in the class.
        if (!(other instanceof StarredNode) || other.getClass() != getClass()) {
            return false;
        }
        StarredNode o = (StarredNode) other;
        return Objects.equals(content, o.content) && Objects.equals(starred, o.starred) && Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), content, starred, range);
    }

    @Override
    public String toString() {
        return "StarredNode(" + "content=" + content + ", " + "starred=" + starred + ", " + "range=" + range + ")";
    }
}
