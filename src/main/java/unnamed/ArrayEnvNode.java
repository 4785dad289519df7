/*
 * Holds a math array environment as a grid of child nodes. children() flattens the grid row by
 * row, and withChildren rebuilds it from such a flat list using the current rows as the shape.
 * Both copy methods keep range and columnSpec. Equality and hashing cover every field plus the
 * exact runtime class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** An array environment: column spec and rows of cells. */
public class ArrayEnvNode extends MathNode {
    public final SourceRange2 range;
    public final String columnSpec;
    public final List<List<Node>> rows;

    public ArrayEnvNode(SourceRange2 range, String columnSpec, List rows) {
        this.range = range;
        this.columnSpec = columnSpec;
        // The raw rows list goes through MathNodes.rows, so callers may pass an untyped list of
        // rows.
        this.rows = MathNodes.rows(rows);
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new ArrayEnvNode(range, columnSpec, rows);
    }

    @Override
    public List<Node> children() {
        // The cells are flattened row-major, so a 2x3 grid yields six nodes: row 0's three cells,
        // then row 1's.
        ArrayList<Node> out = new ArrayList<>();
        for (List<Node> row : rows) {
            out.addAll(row);
        }
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        // The cursor reads children in the same row-major order that children() produced, and
        // takeRows uses the existing rows as the template. The new list must therefore hold
        // exactly as many nodes as this grid has cells.
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        List<List<Node>> n_rows = c.takeRows(rows);
        return new ArrayEnvNode(range, columnSpec, n_rows);
    }

    @Override
    public String render(RenderContext context) {
        // Only the rows go to the renderer; columnSpec plays no part in the rendered text.
        return MathNodes.renderRows(rows, context);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The exact class check keeps an instance of a subclass from ever equalling a plain
        // ArrayEnvNode.
        if (!(other instanceof ArrayEnvNode) || other.getClass() != getClass()) {
            return false;
        }
        ArrayEnvNode o = (ArrayEnvNode) other;
        return Objects.equals(range, o.range) && Objects.equals(columnSpec, o.columnSpec) && Objects.equals(rows, o.rows);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), range, columnSpec, rows);
    }

    @Override
    public String toString() {
        return "ArrayEnvNode(" + "range=" + range + ", " + "columnSpec=" + columnSpec + ", " + "rows=" + rows + ")";
    }
}
