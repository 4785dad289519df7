package unnamed;

/** A database's invalidation tracker holder (Room's InvalidationTracker): b the tracker, g its lock. */
public final class a52 {
    public final ij5 b;
    public final Object g = new Object();

    public a52(ij5 tracker) {
        this.b = tracker;
    }
}
