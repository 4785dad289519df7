/*
 * Tracks one stylus or eraser stroke at a time across pointer events, looking only at pass 1. A
 * fresh press records the pointer's id and start position and re-arms fired. A release of that
 * pointer stops the tracking. A move of the tracked, still-pressed pointer beyond the
 * density-scaled slop consumes the change and calls the callback at most once. Cancelling pointer
 * input resets the same state.
 */
package unnamed;

/**
 * The node of a stylus-handwriting element (ValueHolder2; Compose's StylusHandwritingNode): when a
 * stylus (or eraser) pointer that went down in the node moves farther than the handwriting slop
 * (2 dp) while pressed, the node consumes the move and calls callback (onHandwritingSlopExceeded)
 * once for that stroke.
 */
public final class CallbackNode extends ModifierNode implements PointerInputNode {
    private static final int TYPE_STYLUS = 3;
    private static final int TYPE_ERASER = 4;
    private static final float HANDWRITING_SLOP_DP = 2f;

    public ImageStore callback;
    /**
     * -1 means no stroke is tracked; pointer ids are compared against it.
     */
    private long downId = -1L;
    private long downPosition;
    private boolean fired;

    public CallbackNode(ImageStore callback) {
        this.callback = callback;
    }

    @Override
    public void onPointerEvent(PointerEvent event, int pass, long bounds) {
        // Only pass 1 is handled, so each change is examined once per dispatch.
        if (pass != 1) {
            return;
        }
        for (PointerInputChange change : event.getChanges()) {
            if (change.type != TYPE_STYLUS && change.type != TYPE_ERASER) {
                continue;
            }
            // A new press takes over tracking even if another pointer was being tracked.
            if (change.pressed && !change.previousPressed) {
                downId = change.id;
                downPosition = change.position;
                fired = false;
            } else if (!change.pressed) {
                if (change.id == downId) {
                    downId = -1L;
                }
            } else if (change.id == downId && !fired && !change.isConsumed()) {
                // Distances are compared squared to avoid a square root. At density 2.5 the slop
                // is 5 px (25 squared): a move of (3, 4) gives 25 and does not fire, while (4, 4)
                // gives 32 and does.
                float dx = OffsetValues.x(change.position) - OffsetValues.x(downPosition);
                float dy = OffsetValues.y(change.position) - OffsetValues.y(downPosition);
                // Without a layout node or density, one pixel per dp is assumed.
                float density = layoutNode != null && layoutNode.density != null ? layoutNode.density.getDensity() : 1f;
                float slop = HANDWRITING_SLOP_DP * density;
                if (dx * dx + dy * dy > slop * slop) {
                    fired = true;
                    // Consuming the move also makes the isConsumed check skip it for any later
                    // handling of this change.
                    change.consume();
                    if (callback != null) {
                        callback.get();
                    }
                }
            }
        }
    }

    @Override
    public void onCancelPointerInput() {
        // Forgetting the stroke means a later move cannot fire without a new press.
        downId = -1L;
        fired = false;
    }
}
