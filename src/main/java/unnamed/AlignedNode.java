/*
 * Like AlignNode, a row-structured math node, but it also keeps an alignment value. Fields are
 * final, and each with- method builds a new node with the other fields unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** An align/aligned/gather/flalign/alignat environment: rows of cells. */
public class AlignedNode extends MathNode {
    public final List<List<Node>> rows;
    public final Object alignment;
    public final String environment;
    public final SourceRange2 range;

    public AlignedNode(List rows, Object alignment, String environment, SourceRange2 range) {
        this.rows = MathNodes.rows(rows);
        this.alignment = alignment;
        this.environment = environment;
        this.range = range;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new AlignedNode(rows, alignment, environment, range);
    }

    @Override
    public List<Node> children() {
        // Flattens row by row: rows [[a], [b, c]] give [a, b, c], in a new list each call.
        ArrayList<Node> out = new ArrayList<>();
        for (List<Node> row : rows) {
            out.addAll(row);
        }
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        // The cursor gets the current rows, and the result keeps this node's alignment,
        // environment and range.
        List<List<Node>> n_rows = c.takeRows(rows);
        return new AlignedNode(n_rows, alignment, environment, range);
    }

    @Override
    public String render(RenderContext context) {
        return MathNodes.renderRows(rows, context);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Nodes of different runtime classes are never equal, and hashCode mixes in getClass() to
        // match.
        if (!(other instanceof AlignedNode) || other.getClass() != getClass()) {
            return false;
        }
        AlignedNode o = (AlignedNode) other;
        // alignment is compared with Objects.equals, so its own equals decides.
        return Objects.equals(rows, o.rows) && Objects.equals(alignment, o.alignment) && Objects.equals(environment, o.environment) && Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), rows, alignment, environment, range);
    }

    @Override
    public String toString() {
        return "AlignedNode(" + "rows=" + rows + ", " + "alignment=" + alignment + ", " + "environment=" + environment + ", " + "range=" + range + ")";
    }
}
