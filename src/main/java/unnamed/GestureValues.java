/*
 * Immutable snapshot of a resolved gesture: the zoom as a float, and the offset and centroid each
 * packed into a long.
 */
package unnamed;

/** A gesture state resolved against a layout: the user's zoom, the content offset and the last centroid (packed). */
public final class GestureValues {
    public final float zoom;
    public final long offset;
    public final long centroid;

    public GestureValues(float zoom, long offset, long centroid) {
        this.zoom = zoom;
        this.offset = offset;
        this.centroid = centroid;
    }
}
