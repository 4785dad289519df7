/*
 * Adds Compose-style geometry to FloatRect: implementers supply the centre and point containment,
 * and the defaults derive the Compose-named centre getter and the overlap test from the edge
 * getters.
 */
package unnamed;

/**
 * A float rectangle as Compose's Rect (left, top, right, bottom): centre, overlap and containment.
 * {@link BoundsRect} is the one implementation.
 */
public interface ComposeRect extends FloatRect {
    /** The centre as a packed Offset. */
    long center();

    /** Whether the packed offset lies inside (right and bottom edges excluded). */
    boolean contains(long offset);

    /** The centre as a packed Offset (Compose's Rect.center). */
    default long getCenter() {
        return center();
    }

    /** Whether the two rectangles share some area (Compose's Rect.overlaps). */
    default boolean overlaps(ComposeRect other) {
        // Strict comparisons mean touching edges do not count: spans 0..10 and 10..20 give 10 >
        // 10, false, so no overlap.
        return getRight() > other.getLeft() && other.getRight() > getLeft()
                && getBottom() > other.getTop() && other.getBottom() > getTop();
    }
}
