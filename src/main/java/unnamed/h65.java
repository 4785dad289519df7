/*
 * The node's seven fields are public and mutable. The constructor and every later update both
 * assign them through e1, so a node always holds exactly the last values it was given.
 */
package unnamed;

/**
 * The node of TappableAndQuickZoomableElement: holds the press, tap, long-press, double-tap and
 * quick-zoom-stopped callbacks, the transformable state quick zoom drives and whether quick zoom
 * is on. e1 takes the element's new values when it is updated.
 */
public final class h65 extends i53 {
    public gx5 onPress;
    public lm1 onTap;
    public lm1 onLongPress;
    public lm1 onDoubleTap;
    public gx5 onQuickZoomStopped;
    public r9 transformableState;
    public boolean quickZoomEnabled;

    public h65(gx5 onPress, lm1 onTap, lm1 onLongPress, lm1 onDoubleTap, gx5 onQuickZoomStopped,
               r9 transformableState, boolean quickZoomEnabled) {
        // Delegating to e1 keeps construction and update assigning the same fields, so a new field
        // only needs adding in e1.
        e1(onPress, onTap, onLongPress, onDoubleTap, onQuickZoomStopped, transformableState, quickZoomEnabled);
    }

    /**
     * Every field is overwritten unconditionally, with no comparison to the old values, and null
     * arguments are stored as given.
     */
    public void e1(gx5 onPress, lm1 onTap, lm1 onLongPress, lm1 onDoubleTap, gx5 onQuickZoomStopped,
                   r9 transformableState, boolean quickZoomEnabled) {
        this.onPress = onPress;
        this.onTap = onTap;
        this.onLongPress = onLongPress;
        this.onDoubleTap = onDoubleTap;
        this.onQuickZoomStopped = onQuickZoomStopped;
        this.transformableState = transformableState;
        this.quickZoomEnabled = quickZoomEnabled;
    }
}
