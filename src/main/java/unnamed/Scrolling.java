/*
 * Turns pointer drags into scroll deltas. scrollable appends a ScrollableElement to the modifier
 * chain. Its node tracks one pointer from press to release and, on each move, hands the movement
 * along the chosen axis to the state. It consumes the change only when the state used part of it,
 * so a move at an edge is left for others.
 */
package unnamed;

import java.util.Objects;

/** Compose's Modifier.scrollable under the name LayoutLambda calls it by. */
public final class Scrolling {
    private Scrolling() {
    }

    /**
     * Modifier.scrollable(state, orientation, enabled, reverseDirection, interactionSource): drags
     * along the axis go to the state as scroll deltas (finger travel, negated when
     * reverseDirection). Every move along the axis scrolls (no touch slop, no fling); a move is
     * consumed when the state used some of it. The interaction source is not told of drags.
     */
    public static Modifier scrollable(UiModifier modifier, Scrollable state, Orientation orientation, boolean enabled,
            boolean reverseDirection, Object interactionSource) {
        // A null modifier starts the chain from ModifierCompanion.INSTANCE.
        return (modifier != null ? modifier : ModifierCompanion.INSTANCE)
                .then(new ScrollableElement(state, orientation, enabled, reverseDirection));
    }

    /** The element of {@link #scrollable}. */
    public static final class ScrollableElement extends ModifierNodeElement {
        public final Scrollable state;
        public final Orientation orientation;
        public final boolean enabled;
        public final boolean reverseDirection;

        public ScrollableElement(Scrollable state, Orientation orientation, boolean enabled, boolean reverseDirection) {
            this.state = state;
            this.orientation = orientation;
            this.enabled = enabled;
            this.reverseDirection = reverseDirection;
        }

        @Override
        public ModifierNode create() {
            return new DragScrollNode(this);
        }

        /**
         * Keeps the existing node and its tracked pointer; the next event reads the new flags and
         * state.
         */
        @Override
        public void update(ModifierNode node) {
            ((DragScrollNode) node).element = this;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof ScrollableElement)) {
                return false;
            }
            ScrollableElement o = (ScrollableElement) other;
            // The state is compared by identity, matching the identityHashCode used in hashCode.
            return o.state == state && o.orientation == orientation && o.enabled == enabled && o.reverseDirection == reverseDirection;
        }

        @Override
        public int hashCode() {
            return Objects.hash(System.identityHashCode(state), orientation, enabled, reverseDirection);
        }
    }

    /** The node: follows the first pointer down and scrolls by its moves along the axis. */
    public static final class DragScrollNode extends ModifierNode implements PointerInputNode {
        public ScrollableElement element;
        /**
         * -1 means no pointer is tracked; it is set on press and cleared on release or cancel.
         */
        private long pointerId = -1L;

        DragScrollNode(ScrollableElement element) {
            this.element = element;
        }

        @Override
        public void onPointerEvent(PointerEvent event, int pass, long bounds) {
            ScrollableElement e = element;
            // Only pass 1 and only the first change are handled. A disabled element ignores events
            // without clearing the tracked pointer.
            if (pass != 1 || event.changes.isEmpty() || !e.enabled) {
                return;
            }
            PointerInputChange change = event.changes.get(0);
            // A fresh press always takes over tracking, even when another pointer was already
            // tracked.
            if (change.pressed && !change.previousPressed) {
                pointerId = change.id;
            } else if (change.id == pointerId && change.pressed) {
                long move = OffsetValues.minus(change.position, change.previousPosition);
                // Example: a vertical move from y=100 to y=90 gives along = -10, dispatched as
                // -10, or as 10 when reverseDirection is set.
                float along = e.orientation == Orientation.Vertical ? OffsetValues.y(move) : OffsetValues.x(move);
                // Moves with no travel on this axis, or already consumed by another node, are
                // skipped.
                if (along != 0f && !change.isConsumed()) {
                    float used = e.state.dispatchRawDelta(e.reverseDirection ? -along : along);
                    // Left unconsumed when nothing was used, for example at a scroll limit, so
                    // other handlers can still take it.
                    if (used != 0f) {
                        change.consume();
                    }
                }
            } else if (change.id == pointerId) {
                // Reached when the tracked pointer is no longer pressed, which ends tracking.
                pointerId = -1L;
            }
        }

        @Override
        public void onCancelPointerInput() {
            pointerId = -1L;
        }
    }
}
