/*
 * An immutable math-tree node wrapping one optional child. withSourceRange and withChildren return
 * new nodes instead of mutating, and children lists the child only when it is present, so tree
 * rewrites keep the node's shape.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A negated expression (\\not x). */
public class TrailingExpressionNode extends MathNode {
    public final Node expression;
    public final SourceRange2 range;

    public TrailingExpressionNode(Node expression, SourceRange2 range) {
        this.expression = expression;
        this.range = range;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new TrailingExpressionNode(expression, range);
    }

    @Override
    public List<Node> children() {
        ArrayList<Node> out = new ArrayList<>();
        if (expression != null) {
            out.add(expression);
        }
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        // Reads from the cursor only when this node had a child, so a childless node consumes
        // nothing from children and stays childless.
        Node n_expression = expression == null ? null : c.next();
        return new TrailingExpressionNode(n_expression, range);
    }

    @Override
    public String render(RenderContext context) {
        // Appends U+0338, a combining overlay, directly after the rendered expression; it attaches
        // to the last character only, so a longer expression is marked at its end.
        return MathNodes.render(expression, context) + "\u0338";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The exact-class check keeps subclass instances unequal to this class, and the instanceof
        // test also rejects null.
        if (!(other instanceof TrailingExpressionNode) || other.getClass() != getClass()) {
            return false;
        }
        TrailingExpressionNode o = (TrailingExpressionNode) other;
        return Objects.equals(expression, o.expression) && Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), expression, range);
    }

    @Override
    public String toString() {
        return "TrailingExpressionNode(" + "expression=" + expression + ", " + "range=" + range + ")";
    }
}
