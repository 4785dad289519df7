/*
 * Immutable math-tree node for a sectioning command, holding its level, command text, child nodes
 * and source range. withSourceRange and withChildren make copies, and rendering emits only the
 * children.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A sectioning title (\\section{...} ... \\subparagraph{...}). */
public class SectionTitleNode extends MathNode {
    public final HeadingLevel level;
    public final String command;
    public final List<Node> content;
    public final SourceRange2 range;

    public SectionTitleNode(HeadingLevel level, String command, List content, SourceRange2 range) {
        this.level = level;
        this.command = command;
        this.content = MathNodes.nodes(content);
        this.range = range;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new SectionTitleNode(level, command, content, range);
    }

    @Override
    public List<Node> children() {
        // Returns a new list on each call, so a caller that changes it does not alter this node.
        ArrayList<Node> out = new ArrayList<>();
        out.addAll(content);
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        // Takes as many nodes as content now holds from the front of children, which must
        // therefore come in children() order. Level, command and range are kept.
        List<Node> n_content = c.take(content.size());
        return new SectionTitleNode(level, command, n_content, range);
    }

    @Override
    public String render(RenderContext context) {
        // Level and command do not appear in the output; only the content is rendered, in order.
        return MathNodes.renderAll(content, context);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // An exact class match is required, so a subclass instance never equals a
        // SectionTitleNode; hashCode includes the class to agree with this.
        if (!(other instanceof SectionTitleNode) || other.getClass() != getClass()) {
            return false;
        }
        SectionTitleNode o = (SectionTitleNode) other;
        return Objects.equals(level, o.level) && Objects.equals(command, o.command) && Objects.equals(content, o.content) && Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), level, command, content, range);
    }

    @Override
    public String toString() {
        return "SectionTitleNode(" + "level=" + level + ", " + "command=" + command + ", " + "content=" + content + ", " + "range=" + range + ")";
    }
}
