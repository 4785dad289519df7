/*
 * Immutable snapshot in which a null field means that part has not yet been set by a gesture.
 * resolve turns it into GestureValues by filling those gaps.
 */
package unnamed;

/**
 * The gesture state of a zoomable image (what AnimatedState.state holds): the start point, the
 * content offset, the zoom (base times user) and the last gesture centroid (packed Offset).
 * resolve gives the values StateComputer works with; the INITIAL state (before any gesture)
 * resolves to the layout's own fit: user zoom 1 at the base offset.
 */
public final class SpecValue {
    /** No gesture yet: resolves against the layout snapshot. */
    public static final SpecValue INITIAL = new SpecValue(null, null, null, 9205357640488583168L);

    public final Velocity start;
    public final Bounds2 offset;
    public final AbsoluteZoomFactor zoom;
    public final long lastCentroid;

    public SpecValue(Velocity start, Bounds2 offset, AbsoluteZoomFactor zoom, long lastCentroid) {
        this.start = start;
        this.offset = offset;
        this.zoom = zoom;
        this.lastCentroid = lastCentroid;
    }

    public GestureValues resolve(ZoomLayoutSnapshot snapshot) {
        // Only userZoom is read from the zoom: a zoom of 2 gives 2 here, and a null zoom gives 1.
        float userZoom = zoom != null ? zoom.userZoom : 1.0F;
        // A set offset is flattened with combined(); otherwise the snapshot's base offset is used,
        // so INITIAL follows the current layout.
        long contentOffset = offset != null ? offset.combined() : snapshot.baseOffset;
        return new GestureValues(userZoom, contentOffset, lastCentroid);
    }

    @Override
    public String toString() {
        return "GestureState(offset=" + offset + ", zoom=" + zoom + ", lastCentroid=" + me3.i(lastCentroid) + ")";
    }
}
