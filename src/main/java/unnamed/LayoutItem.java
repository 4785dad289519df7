/*
 * Base of the laid-out Markdown blocks: an id and two rectangles, the outer bounds including
 * padding and the content bounds inside it.
 */
package unnamed;

/**
 * A laid-out block of the Markdown render model: its id, outer bounds (with padding) and content
 * bounds (inside padding), in px. Subclasses keep what their kind needs to be drawn.
 */
public abstract class LayoutItem {
    public final NodeId id;
    public final BoxRect bounds;
    public final BoxRect contentBounds;

    protected LayoutItem(NodeId id, BoxRect bounds, BoxRect contentBounds) {
        this.id = id;
        this.bounds = bounds;
        this.contentBounds = contentBounds;
    }

    public BoxRect bounds() {
        return bounds;
    }

    public NodeId getId() {
        return id;
    }

    @Override
    public String toString() {
        // Prints the concrete class's simple name with the id and the outer bounds; the content
        // bounds are left out.
        return getClass().getSimpleName() + "(" + id + ", " + bounds + ")";
    }
}
