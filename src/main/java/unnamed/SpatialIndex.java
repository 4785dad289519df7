/*
 * Pairs an area with a new QuadTree built over it, keeping both as Object fields.
 */
package unnamed;

/** A drawing's hit index: primary is the area it covers (a Bounds), secondary the QuadTree over it. */
public final class SpatialIndex {
    public final Object primary;
    public final Object secondary;

    public SpatialIndex(Bounds area) {
        this.primary = area;
        this.secondary = new QuadTree(area);
    }
}
