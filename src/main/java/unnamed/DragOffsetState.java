/*
 * Observable holders for a canvas drag: the touch point, the touch-down point, the drag delta and
 * the canvas size.
 */
package unnamed;

/**
 * A drag on a canvas: the last touch point (offsetState), where the touch went down
 * (lastPositionState), the drag's delta (sizeState, a SizeValue) and the canvas size (originState):
 * observable values of PointOffset / SizeValue.
 */
public final class DragOffsetState {
    /**
     * All four start at packed zero, so readers see a zero point or size before the first touch.
     */
    public final ObservableValue offsetState = new ObservableValue(new PointOffset(0L));
    public final ObservableValue lastPositionState = new ObservableValue(new PointOffset(0L));
    public final ObservableValue sizeState = new ObservableValue(new SizeValue(0L));
    public final ObservableValue originState = new ObservableValue(new PointOffset(0L));

    public DragOffsetState() {
    }
}
