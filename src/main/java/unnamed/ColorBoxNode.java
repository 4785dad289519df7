/*
 * Represents a math node whose children are drawn in a coloured box, optionally with a frame
 * colour, and which carries its source range. The children list is the only traversable content:
 * withChildren rebuilds the node from a cursor over a flat list, and withSourceRange copies
 * everything except the range. Equality and the hash use the concrete class plus all four fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Content in a colored box (\\colorbox; \\fcolorbox adds a frame color). */
public class ColorBoxNode extends MathNode {
    public final List<Node> content;
    public final String background;
    public final String frame;
    public final SourceRange2 range;

    public ColorBoxNode(List content, String background, String frame, SourceRange2 range) {
        // content is passed through MathNodes.nodes rather than stored as given.
        this.content = MathNodes.nodes(content);
        this.background = background;
        this.frame = frame;
        this.range = range;
    }

    /** Kotlin default-argument form: mask bit 4 leaves the frame out, bit 8 the range. */
    public ColorBoxNode(List content, String background, String frame, int mask) {
        // Only the bit with value 4 is tested; the range is always null in this constructor,
        // whatever mask holds.
        this(content, background, (mask & 4) != 0 ? null : frame, (SourceRange2) null);
    }

    @Override
    public SourceRange2 getSourceRange() {
        return range;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new ColorBoxNode(content, background, frame, range);
    }

    @Override
    public List<Node> children() {
        ArrayList<Node> out = new ArrayList<>();
        out.addAll(content);
        return out;
    }

    @Override
    public Node withChildren(ArrayList children) {
        MathNodes.Cursor c = new MathNodes.Cursor(children);
        // Takes exactly as many children as the current content has, so the list must be in the
        // order children() returns.
        List<Node> n_content = c.take(content.size());
        return new ColorBoxNode(n_content, background, frame, range);
    }

    @Override
    public String render(RenderContext context) {
        // Only the content is rendered; background and frame are not used here.
        return MathNodes.renderAll(content, context);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The getClass check means an instance of a subclass never equals a ColorBoxNode even when
        // the fields match, which keeps equals symmetric.
        if (!(other instanceof ColorBoxNode) || other.getClass() != getClass()) {
            return false;
        }
        ColorBoxNode o = (ColorBoxNode) other;
        return Objects.equals(content, o.content) && Objects.equals(background, o.background) && Objects.equals(frame, o.frame) && Objects.equals(range, o.range);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), content, background, frame, range);
    }

    @Override
    public String toString() {
        return "ColorBoxNode(" + "content=" + content + ", " + "background=" + background + ", " + "frame=" + frame + ", " + "range=" + range + ")";
    }
}
