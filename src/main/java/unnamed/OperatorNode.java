/*
 * A math-tree node for an operator printed as plain text. It comes in two shapes: text only, with
 * no kind and no operand, or a kind whose fixed text comes before one operand. Copies made by
 * withSourceRange and withChildren keep the same shape. Rendering puts spaces around the text and
 * appends the operand's rendering.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An operator shown as text (\DeclareMathOperator bodies, \operatorname without limits, \mod). */
public class OperatorNode extends MathNode {
    public final SourceRange2 range;
    public final OperatorKind kind;
    public final Node operand;

    public OperatorNode(SourceRange2 range, String text) {
        this.range = range;
        // text is inherited from MathNode. In this form kind and operand stay null, so the node
        // has no children.
        this.text = text;
        this.kind = null;
        this.operand = null;
    }

    public OperatorNode(SourceRange2 range, OperatorKind kind, Node operand) {
        this.range = range;
        this.kind = kind;
        // A null kind gives empty text rather than failing.
        this.text = kind == null ? "" : kind.text;
        this.operand = operand;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        // The constructor is chosen by kind so that a copy keeps its shape.
        return kind != null ? new OperatorNode(range, kind, operand) : new OperatorNode(range, text);
    }

    @Override
    public List<Node> children() {
        return operand == null ? Collections.emptyList() : Collections.singletonList(operand);
    }

    @Override
    public Node withChildren(ArrayList children) {
        // Text-only nodes, nodes with no operand and an empty replacement list all return this
        // node unchanged. Otherwise only the first child is used.
        if (kind == null || operand == null || children.isEmpty()) {
            return this;
        }
        return new OperatorNode(range, kind, (Node) children.get(0));
    }

    @Override
    public String render(RenderContext context) {
        // For MOD this gives " mod " followed by the operand's rendering.
        return " " + text + " " + MathNodes.render(operand, context);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof OperatorNode)) {
            return false;
        }
        OperatorNode o = (OperatorNode) other;
        // Because the source range is compared too, the same operator at two different places is
        // not equal.
        return java.util.Objects.equals(text, o.text) && kind == o.kind && java.util.Objects.equals(operand, o.operand)
                && java.util.Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(text, kind, operand, range);
    }

    @Override
    public String toString() {
        return "OperatorNode(" + text + ")";
    }
}
