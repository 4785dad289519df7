/*
 * A math node whose fields are final. Rows are normalised by MathNodes.rows, and children()
 * flattens them row by row for generic tree walks. withChildren turns a flat list back into rows
 * by handing a MathNodes.Cursor the current rows. Each with- method returns a new node.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** An eqnarray environment: rows of cells. */
public class AlignNode extends MathNode {
    public final SourceRange2 range;
    public final String environment;
    public final List<List<Node>> rows;

    public AlignNode(SourceRange2 range, String environment, List rows) {
        this.range = range;
        this.environment = environment;
        this.rows = MathNodes.rows(rows);
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new AlignNode(range, environment, rows);
    }

    @Override
    public List<Node> children() {
        // Example: rows [[a, b], [c]] give [a, b, c]. Each call builds a fresh list, so editing it
        // does not touch the node.
        ArrayList<Node> out = new ArrayList<>();
        for (List<Node> row : rows) {
            out.addAll(row);
        }
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        // takeRows receives the current rows, and the flat list it reads from follows the
        // row-by-row order that children() produces.
        List<List<Node>> n_rows = c.takeRows(rows);
        return new AlignNode(range, environment, n_rows);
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
        // The exact-class check means a subclass is never equal to an AlignNode; hashCode mixes in
        // getClass() to stay consistent with it.
        if (!(other instanceof AlignNode) || other.getClass() != getClass()) {
            return false;
        }
        AlignNode o = (AlignNode) other;
        return Objects.equals(range, o.range) && Objects.equals(environment, o.environment) && Objects.equals(rows, o.rows);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), range, environment, rows);
    }

    @Override
    public String toString() {
        return "AlignNode(" + "range=" + range + ", " + "environment=" + environment + ", " + "rows=" + rows + ")";
    }
}
