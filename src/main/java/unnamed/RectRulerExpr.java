/*
 * Ruler expression for the four sides of a rectangle, built either from a formula string or by
 * combining other expressions. The array constructor gathers each child's left, top, right and
 * bottom ruler and wraps each side's set in an InnermostOp or OutermostOp. The string constructor
 * makes four rulers with no operation. kind tells toString how to read payload: 0 for the child
 * array, 1 for the formula.
 */
package unnamed;

import java.io.Serializable;

public final class RectRulerExpr {
    public final int kind;
    public final Serializable payload;
    public final RulerNode leftRuler;
    public final RulerNode topRuler;
    public final RulerNode rightRuler;
    public final RulerNode bottomRuler;

    public final RulerNode left() {
        return this.leftRuler;
    }

    public final RulerNode top() {
        return this.topRuler;
    }

    public final RulerNode right() {
        return this.rightRuler;
    }

    public final RulerNode bottom() {
        return this.bottomRuler;
    }

    @Override
    public String toString() {
        switch(this.kind) {
            case 0: {
                RectRulerExpr[] contents = (RectRulerExpr[])this.payload;
                StringBuilder sb = new StringBuilder();
                sb.append("innermostOf(");
                int count = 0;
                // A separator goes before every item after the first, so three items print as a,
                // b, c.
                for(RectRulerExpr item : contents) {
                    ++count;
                    if(count > 1) {
                        sb.append(", ");
                    }

                    NumberUtil.appendValue(sb, item, null);
                }

                sb.append(")");
                return sb.toString();
            }
            default: {
                // kind 1 casts payload to the formula String.
                return MapUtils.concat("RectRulers(", ((String)this.payload), ')');
            }
        }
    }

    public RectRulerExpr(RectRulerExpr[] contents) {
        super();
        this.kind = 0;
        this.payload = contents;
        // An empty array gives four operations with no inputs.
        int leftCount = contents.length;
        RulerNode[] rulerNodeArray = new RulerNode[leftCount];
        int index;
        for(index = 0; index < leftCount; ++index) {
            rulerNodeArray[index] = contents[index].left();
        }

        // Left and right rulers carry 1 and wrap InnermostOp; top and bottom carry 0 and wrap
        // OutermostOp. Each op's second argument is 0 for the left and top sides and 1 for the
        // right and bottom sides.
        InnermostOp innermostOp = new InnermostOp(rulerNodeArray, 0);
        this.leftRuler = new RulerNode(1, innermostOp);
        int topCount = contents.length;
        RulerNode[] rulerNodeArray1 = new RulerNode[topCount];
        for(index = 0; index < topCount; ++index) {
            rulerNodeArray1[index] = contents[index].top();
        }

        this.topRuler = new RulerNode(0, new OutermostOp(rulerNodeArray1, 0));
        int rightCount = contents.length;
        RulerNode[] rulerNodeArray2 = new RulerNode[rightCount];
        for(index = 0; index < rightCount; ++index) {
            rulerNodeArray2[index] = contents[index].right();
        }

        InnermostOp innermostOp1 = new InnermostOp(rulerNodeArray2, 1);
        this.rightRuler = new RulerNode(1, innermostOp1);
        int bottomCount = contents.length;
        RulerNode[] rulerNodeArray3 = new RulerNode[bottomCount];
        for(index = 0; index < bottomCount; ++index) {
            rulerNodeArray3[index] = contents[index].bottom();
        }

        RulerNode rulerNode = new RulerNode(0, new OutermostOp(rulerNodeArray3, 1));
        this.bottomRuler = rulerNode;
    }

    public RectRulerExpr(String formula) {
        super();
        this.kind = 1;
        this.payload = formula;
        // Uses the same first RulerNode arguments as the array constructor (1 for left and right,
        // 0 for top and bottom), but with no operation.
        RulerNode rulerNode = new RulerNode(1, null);
        this.leftRuler = rulerNode;
        this.topRuler = new RulerNode(0, null);
        this.rightRuler = new RulerNode(1, null);
        this.bottomRuler = new RulerNode(0, null);
    }
}
