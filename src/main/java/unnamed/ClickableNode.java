/*
 * Turns pointer events into clicks for one element. onPointerEvent tracks a single press by
 * pointer id and start time, and starts a press interaction when the pointer goes down. A release
 * inside the bounds that no other handler consumed takes the change and runs onLongClick or
 * onClick. Moving out, consumption elsewhere, cancellation, detaching or disabling all end the
 * press through cancelPress, which releases the interaction as cancelled.
 */
package unnamed;

/**
 * The node of a {@link ClickableElement}: a press released inside the node runs the click (or the
 * long click when held 500 ms or more); semantics get the click action, role and disabled state;
 * {@link #shownClick} gives the click to whoever presses a control by its text.
 */
public final class ClickableNode extends ModifierNode implements ClickSource, SemanticsNodeModifier, PointerInputNode {
    /**
     * The hold time is release time minus press time: a press at 1000 released at 1600 is held
     * 600, so onLongClick runs when it is set.
     */
    public static final long LONG_PRESS_TIMEOUT = 500L;

    public ClickableElement element;
    /**
     * pressed, pressId and pressTime describe the one tracked press; other pointers are ignored
     * until it ends.
     */
    private boolean pressed;
    private long pressId;
    private long pressTime;
    private Object pressInteraction;

    public ClickableNode(ClickableElement element) {
        this.element = element;
    }

    void setElement(ClickableElement e) {
        // A press in flight is cancelled before the element turns disabled, because onPointerEvent
        // ignores disabled elements and would never end it.
        if (!e.enabled && pressed) {
            cancelPress();
        }
        this.element = e;
        invalidateSemantics();
    }

    @Override
    public Object shownClick() {
        return element.enabled ? element.onClick : null;
    }

    @Override
    public void applySemantics(SemanticsConfiguration config) {
        ClickableElement e = element;
        if (e.role != null) {
            config.set(SemanticsKeys.ROLE, e.role);
        }
        config.onClick(e.onClickLabel, e.onClick);
        if (e.onLongClick != null) {
            config.onLongClick(null, e.onLongClick);
        }
        if (!e.enabled) {
            config.disabled();
        }
    }

    @Override
    public boolean getShouldMergeDescendantSemantics() {
        return true;
    }

    @Override
    public void onPointerEvent(PointerEvent event, int pass, long bounds) {
        // Only pass 1 is handled; other passes and a disabled element do nothing.
        if (pass != 1 || !element.enabled) {
            return;
        }
        for (PointerInputChange change : event.changes) {
            if (change.pressed && !change.previousPressed) {
                // A down already consumed by another handler, or a second finger while a press is
                // tracked, starts nothing.
                if (!change.isConsumed() && !pressed) {
                    pressed = true;
                    pressId = change.id;
                    pressTime = change.uptimeMillis;
                    pressInteraction = Interactions.press(element.interactionSource, change.position);
                }
            } else if (!change.pressed && change.previousPressed) {
                if (pressed && change.id == pressId) {
                    boolean inside = inside(change.position, bounds);
                    boolean consumed = change.isConsumed();
                    Interactions.release(element.interactionSource, pressInteraction, !inside || consumed);
                    pressed = false;
                    pressInteraction = null;
                    // A release outside or already consumed only ends the interaction. A counted
                    // release consumes the change so other handlers see it as taken.
                    if (inside && !consumed) {
                        change.consume();
                        ClickableElement e = element;
                        if (e.onLongClick != null && change.uptimeMillis - pressTime >= LONG_PRESS_TIMEOUT) {
                            FnCalls.call(e.onLongClick);
                        } else {
                            FnCalls.call(e.onClick);
                        }
                    }
                }
            } else if (pressed && change.id == pressId && (!inside(change.position, bounds) || change.isConsumed())) {
                // If the tracked pointer moves out of bounds or is consumed elsewhere, the press
                // is cancelled, so coming back inside and releasing fires nothing.
                cancelPress();
            }
        }
    }

    /**
     * The check is half-open: on a node 100 wide, x = 99.5 is inside and x = 100 is not.
     */
    private static boolean inside(long position, long bounds) {
        float x = OffsetValues.x(position), y = OffsetValues.y(position);
        return x >= 0 && y >= 0 && x < IntSizes.width(bounds) && y < IntSizes.height(bounds);
    }

    private void cancelPress() {
        if (pressed) {
            Interactions.release(element.interactionSource, pressInteraction, true);
        }
        pressed = false;
        pressInteraction = null;
    }

    @Override
    public void onCancelPointerInput() {
        cancelPress();
    }

    @Override
    public void onDetach() {
        cancelPress();
    }
}
