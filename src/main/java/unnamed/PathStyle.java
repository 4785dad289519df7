/*
 * Wraps one drawer object for the path part of a shape; the reference is fixed once constructed.
 */
package unnamed;

/**
 * The path part of a {@link ShapeDrawer}: draw is a drawer like ShapeDrawer itself, called with
 * (DrawScope, left, top) for the box (see FormatTemplates.s).
 */
public final class PathStyle {
    public final qm1 draw;

    public PathStyle(qm1 draw) {
        this.draw = draw;
    }
}
