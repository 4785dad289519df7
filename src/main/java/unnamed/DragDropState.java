/*
 * Holds the state of one drag that several nodes share. The gesture node calls startDrag, then
 * dragBy for each move, then endDrag, while the size node and the gesture node keep size current.
 * contains decides whether a point counts as inside for hover and for drops. The observable values
 * let drawing react; size and payload are plain volatile fields.
 */
package unnamed;

/**
 * A drag-and-drop area: whether a drag is in progress, where the dragged item is (packed offset,
 * px, in the area), the hover state, the area's size (packed IntSize) and what was dropped last.
 */
public class DragDropState {
    public final ObservableValue dragging = new ObservableValue(Boolean.FALSE);
    public final ObservableValue offset = new ObservableValue(OffsetValues.Zero);
    public final ObservableValue hover = new ObservableValue(HoverState.NONE);
    /**
     * Packed width and height in px. While it is still zero, contains is false for every point.
     */
    public volatile long size = IntSizes.Zero;
    public final ObservableValue dropped = new ObservableValue(null);
    /** What is being dragged (set by the drag source), handed to the drop handler. */
    public volatile Object payload;

    public DragDropState() {
    }

    public void startDrag(long position) {
        offset.setValue(position);
        dragging.setValue(Boolean.TRUE);
        // Hover starts as inside without consulting contains, even before the size is known.
        hover.setValue(new HoverState(true, position));
    }

    public void dragBy(long delta) {
        // The offset builds up from deltas. For example, a start at (10, 10) followed by deltas
        // (3, -2) and (1, 1) gives (14, 9).
        long next = OffsetValues.plus((Long) offset.getValue(), delta);
        offset.setValue(next);
        hover.setValue(new HoverState(contains(next), next));
    }

    public void endDrag() {
        dragging.setValue(Boolean.FALSE);
        // The offset keeps its last value after the drag ends; only dragging and hover are reset.
        hover.setValue(HoverState.NONE);
    }

    /** True when the packed offset lies inside the area. */
    public boolean contains(long position) {
        float x = OffsetValues.x(position), y = OffsetValues.y(position);
        // Lower edges are inclusive and upper edges exclusive. With a size of 100 by 50, x 99.5 is
        // inside, but x 100 or -0.1 is not.
        return x >= 0 && y >= 0 && x < IntSizes.width(size) && y < IntSizes.height(size);
    }
}
