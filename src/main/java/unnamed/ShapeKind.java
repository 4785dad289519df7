/*
 * Lists the stroke shapes a drawer can paint; since drawers pick them by ordinal, reordering or
 * inserting constants changes what existing ordinals draw.
 */
package unnamed;

/**
 * The shapes a {@link ShapeDrawer} strokes in its tint, by ordinal: NONE and FILL draw nothing
 * there (the background is drawn apart), then the box outline, the rounded box, the oval, the four
 * edges, the two diagonals and the two centre lines.
 */
public enum ShapeKind {
    NONE,
    FILL,
    RECTANGLE,
    ROUNDED_RECTANGLE,
    OVAL,
    LEFT_EDGE,
    RIGHT_EDGE,
    TOP_EDGE,
    BOTTOM_EDGE,
    RISING_DIAGONAL,
    FALLING_DIAGONAL,
    VERTICAL_CENTER,
    HORIZONTAL_CENTER
}
