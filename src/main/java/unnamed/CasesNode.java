/*
 * Represents a math cases environment as a node whose children are its cells, flattened row by
 * row. Copies made through withSourceRange and withChildren keep style and environment, and render
 * emits an opening brace followed by the rows.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A cases/rcases/dcases environment: rows of cells (value and condition). */
public class CasesNode extends MathNode {
    public final List<List<Node>> rows;
    public final CasesStyle style;
    public final String environment;
    public final SourceRange2 range;

    public CasesNode(List rows, CasesStyle style, String environment, SourceRange2 range) {
        this.rows = MathNodes.rows(rows);
        this.style = style;
        this.environment = environment;
        this.range = range;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new CasesNode(rows, style, environment, range);
    }

    @Override
    public List<Node> children() {
        // Row-major order: rows [[a, b], [c, d]] give [a, b, c, d], and withChildren depends on
        // this order.
        ArrayList<Node> out = new ArrayList<>();
        for (List<Node> row : rows) {
            out.addAll(row);
        }
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        // The replacement list is read through a cursor against the current rows, so it should
        // hold the cells in the order children() produces.
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        List<List<Node>> n_rows = c.takeRows(rows);
        return new CasesNode(n_rows, style, environment, range);
    }

    @Override
    public String render(RenderContext context) {
        // Neither style nor environment affects the text here; the output is a brace followed by
        // the rendered rows.
        return "{" + MathNodes.renderRows(rows, context);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The exact-class test keeps a subclass instance from equaling a plain CasesNode, matching
        // hashCode's use of getClass().
        if (!(other instanceof CasesNode) || other.getClass() != getClass()) {
            return false;
        }
        CasesNode o = (CasesNode) other;
        return Objects.equals(rows, o.rows) && Objects.equals(style, o.style) && Objects.equals(environment, o.environment) && Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), rows, style, environment, range);
    }

    @Override
    public String toString() {
        return "CasesNode(" + "rows=" + rows + ", " + "style=" + style + ", " + "environment=" + environment + ", " + "range=" + range + ")";
    }
}
