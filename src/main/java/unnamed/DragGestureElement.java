/*
 * Turns pointer input into changes of drag-and-drop state. The element is immutable configuration,
 * and its node tracks one pointer id. A fresh press starts a drag, movement deltas go to
 * DragDropState.dragBy, and a release ends the drag and may invoke the drop handler. Every handled
 * event also refreshes the state's size from the node's bounds, and interaction strings are
 * emitted at start, stop and cancel.
 */
package unnamed;

import java.util.Objects;

/**
 * Modifier element making its content a drag source and/or drop area (mode bit 1: draggable,
 * bit 2: accepts drops): a press starts a drag at the pointer, moves follow it, the release drops
 * (the handler, when there is one and the pointer is inside) and ends the drag. Interactions
 * "drag-start"/"drag-stop" go to the interaction source.
 */
public class DragGestureElement extends ModifierNodeElement {
    public final DragDropState state;
    public final int mode;
    public final DropHandler handler;
    public final Object extra;
    public final InteractionSource2 interactions;

    public DragGestureElement(DragDropState state, int mode, DropHandler handler, Object extra,
            InteractionSource2 interactions) {
        this.state = state;
        this.mode = mode;
        this.handler = handler;
        this.extra = extra;
        this.interactions = interactions;
    }

    @Override
    public ModifierNode create() {
        return new DragGestureNode(this);
    }

    /**
     * Swaps in the new element so the existing node, and the pointer id it is tracking, carry on
     * across updates.
     */
    @Override
    public void update(ModifierNode node) {
        ((DragGestureNode) node).element = this;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DragGestureElement)) {
            return false;
        }
        DragGestureElement o = (DragGestureElement) other;
        // The state and the interaction source compare by identity and the handler by equals.
        // hashCode mirrors this so equal elements hash alike.
        return o.state == state && o.mode == mode && Objects.equals(o.handler, handler) && o.interactions == interactions;
    }

    @Override
    public int hashCode() {
        return Objects.hash(System.identityHashCode(state), mode, handler, System.identityHashCode(interactions));
    }

    /** The node: follows the first pointer. */
    public static final class DragGestureNode extends ModifierNode implements PointerInputNode {
        public DragGestureElement element;
        /**
         * -1 means no drag is being tracked. Only the press branch sets a real id.
         */
        private long pointerId = -1L;

        DragGestureNode(DragGestureElement element) {
            this.element = element;
        }

        @Override
        public void onPointerEvent(PointerEvent event, int pass, long bounds) {
            // Only pass 1 is handled, and only the first change of each event is examined, so any
            // further pointers are ignored.
            if (pass != 1 || event.changes.isEmpty()) {
                return;
            }
            DragGestureElement e = element;
            // The size is refreshed on every handled event, so contains always works against the
            // node's latest bounds.
            e.state.size = bounds;
            PointerInputChange change = event.changes.get(0);
            // A press edge (pressed now but not before) starts a drag only when mode has bit 1
            // set, as in mode 1 or 3 but not 2.
            if (change.pressed && !change.previousPressed && (e.mode & 1) != 0) {
                pointerId = change.id;
                e.state.startDrag(change.position);
                if (e.interactions != null) {
                    e.interactions.tryEmit("drag-start");
                }
                change.consume();
            } else if (change.id == pointerId && change.pressed) {
                e.state.dragBy(OffsetValues.minus(change.position, change.previousPosition));
                change.consume();
            } else if (change.id == pointerId && !change.pressed) {
                pointerId = -1L;
                // Inside is computed from the release position before endDrag runs, and the
                // handler receives that same position.
                boolean inside = e.state.contains(change.position);
                e.state.endDrag();
                // The drop fires only when all three hold: the release is inside, a handler
                // exists, and mode has bit 2 set.
                if (inside && e.handler != null && (e.mode & 2) != 0) {
                    e.handler.invoke(change.position);
                }
                if (e.interactions != null) {
                    e.interactions.tryEmit("drag-stop");
                }
                change.consume();
            }
        }

        @Override
        public void onCancelPointerInput() {
            // Only a drag in progress is cancelled. It is ended without calling the handler, and
            // drag-cancel is emitted instead of drag-stop.
            if (pointerId != -1L) {
                pointerId = -1L;
                element.state.endDrag();
                if (element.interactions != null) {
                    element.interactions.tryEmit("drag-cancel");
                }
            }
        }
    }
}
