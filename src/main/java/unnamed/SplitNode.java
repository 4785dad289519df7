/*
 * Math node for split rows. children flattens the cells row by row, and withChildren rebuilds rows
 * from a list in that same order, keeping the range.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A split environment: rows of cells. */
public class SplitNode extends MathNode {
    public final List<List<Node>> rows;
    public final SourceRange2 range;

    public SplitNode(List rows, SourceRange2 range) {
        this.rows = MathNodes.rows(rows);
        this.range = range;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new SplitNode(rows, range);
    }

    @Override
    public List<Node> children() {
        ArrayList<Node> out = new ArrayList<>();
        for (List<Node> row : rows) {
            // Rows [[a, b], [c]] flatten to [a, b, c]; any change to the order of this walk must
            // be mirrored in withChildren.
            out.addAll(row);
        }
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        // The cursor reads the new children guided by the current rows, so the list must keep the
        // order that children produced.
        List<List<Node>> n_rows = c.takeRows(rows);
        return new SplitNode(n_rows, range);
    }

    @Override
    public String render(RenderContext context) {
        // Rendering is left to MathNodes.renderRows with the same context.
        return MathNodes.renderRows(rows, context);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SplitNode) || other.getClass() != getClass()) {
            return false;
        }
        SplitNode o = (SplitNode) other;
        return Objects.equals(rows, o.rows) && Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), rows, range);
    }

    @Override
    public String toString() {
        return "SplitNode(" + "rows=" + rows + ", " + "range=" + range + ")";
    }
}
