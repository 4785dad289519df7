/*
 * Holds a \multicolumn cell as a math tree node: a column count, an alignment string, the cell's
 * content nodes and its source range. Tree walkers read the content through children() and rebuild
 * the node through withChildren(), which keeps every other field. render() emits only the content,
 * so columns and alignment never change the rendered text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A table cell spanning columns (\\multicolumn{n}{align}{content}). */
public class MulticolumnNode extends MathNode {
    public final int columns;
    public final String alignment;
    public final List<Node> content;
    public final SourceRange2 range;

    public MulticolumnNode(int columns, String alignment, List content, SourceRange2 range) {
        this.columns = columns;
        this.alignment = alignment;
        this.content = MathNodes.nodes(content);
        this.range = range;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new MulticolumnNode(columns, alignment, content, range);
    }

    @Override
    public List<Node> children() {
        // Builds a new list on each call, so a caller that edits it leaves content untouched.
        ArrayList<Node> out = new ArrayList<>();
        out.addAll(content);
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        // Takes exactly as many nodes as the current content holds, so children must come in
        // children() order. A node with 2 content nodes consumes the cursor's first 2.
        List<Node> n_content = c.take(content.size());
        return new MulticolumnNode(columns, alignment, n_content, range);
    }

    @Override
    public String render(RenderContext context) {
        return MathNodes.renderAll(content, context);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MulticolumnNode) || other.getClass() != getClass()) {
            return false;
        }
        MulticolumnNode o = (MulticolumnNode) other;
        return Objects.equals(columns, o.columns) && Objects.equals(alignment, o.alignment) && Objects.equals(content, o.content) && Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), columns, alignment, content, range);
    }

    @Override
    public String toString() {
        return "MulticolumnNode(" + "columns=" + columns + ", " + "alignment=" + alignment + ", " + "content=" + content + ", " + "range=" + range + ")";
    }
}
