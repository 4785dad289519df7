/*
 * Within a gesture, state leaves UNKNOWN for DISPATCHING or NOT_DISPATCHING on the handler's
 * answer to the down, and reset returns it to UNKNOWN when the Final pass sees no pressed pointer
 * or input is cancelled. onPointerEvent picks the pass. dispatchToView checks for consumption,
 * builds the event with toMotionEvent and calls the handler, and sendCancel replays a cancel with
 * the times toMotionEvent last recorded. controller.attached is shared with TouchCallbacks and
 * cleared on every reset.
 */
package unnamed;

import android.view.InputDevice;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The pointer-input side of a pointer interop filter ({@link TouchEventController}; Compose's
 * PointerInteropFilter): the node turns the pointer events it gets into Android MotionEvents in
 * its own coordinates and hands them to the controller's onTouchEvent. The handler's answer to the
 * down event decides the gesture: true, and it gets every later event of the gesture and the
 * changes are consumed; false, and it gets nothing more until all pointers are up. Events go out
 * in the Final pass, or already in the Initial pass once the view asked its parents not to
 * intercept (controller.attached). A change some other node consumed cancels the gesture for the
 * handler.
 */
public final class TouchPointerFilter extends ModifierNode implements PointerInputNode {
    /**
     * UNKNOWN means no down has been answered yet in this gesture; events still go to the handler.
     */
    private static final int UNKNOWN = 0;
    private static final int DISPATCHING = 1;
    private static final int NOT_DISPATCHING = 2;

    public TouchEventController controller;
    private int state = UNKNOWN;
    /**
     * Kept across events so that every later MotionEvent and the cancel carry the gesture's
     * original down time.
     */
    private long downTime;
    private long lastEventTime;

    public TouchPointerFilter(TouchEventController controller) {
        this.controller = controller;
    }

    @Override
    public void onPointerEvent(PointerEvent event, int pass, long bounds) {
        List<PointerInputChange> changes = event.changes;
        if (state != NOT_DISPATCHING) {
            boolean disallowIntercept = controller.attached;
            // Pass 0 is the Initial pass and 2 the Final pass: with attached true events go out in
            // pass 0, otherwise in pass 2, never both, so each event reaches the handler at most
            // once.
            if ((pass == 0 && disallowIntercept) || (pass == 2 && !disallowIntercept)) {
                dispatchToView(changes);
            }
        }
        // The all-up check runs in the Final pass even when not dispatching, so a declined gesture
        // lets the next one be offered again once its last pointer lifts.
        if (pass == 2) {
            boolean allUp = true;
            for (PointerInputChange change : changes) {
                if (change.pressed) {
                    allUp = false;
                    break;
                }
            }
            if (allUp) {
                reset();
            }
        }
    }

    @Override
    public void onCancelPointerInput() {
        // Only a handler that accepted the gesture gets a cancel; one that declined never saw more
        // than the down.
        if (state == DISPATCHING) {
            sendCancel();
        }
        reset();
    }

    private void reset() {
        state = UNKNOWN;
        // Clearing attached here means a disallow request lasts only for the gesture it was made
        // in.
        controller.attached = false;
    }

    private void dispatchToView(List<PointerInputChange> changes) {
        TouchCallbacks callbacks = controller.callbacks;
        if (callbacks != null) {
            // Points the callback at the current controller before the handler runs, so a disallow
            // request made from inside onTouchEvent lands on it.
            callbacks.controller = controller;
        }
        for (PointerInputChange change : changes) {
            // Any change already consumed by another node ends the gesture for the handler: a
            // running gesture gets ACTION_CANCEL, and nothing more is sent until all pointers are
            // up.
            if (change.isConsumed()) {
                if (state == DISPATCHING) {
                    sendCancel();
                }
                state = NOT_DISPATCHING;
                controller.attached = false;
                return;
            }
        }
        MotionEvent motionEvent = toMotionEvent(changes);
        // null when no change is or was pressed, such as hover-only input; the handler is not
        // called then.
        if (motionEvent == null) {
            return;
        }
        try {
            // A null or non-Boolean answer counts as false.
            boolean handled = Boolean.TRUE.equals(controller.requireHandler().invoke(motionEvent));
            // Only the answer to the down decides; answers to later moves and ups leave state
            // unchanged.
            if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                state = handled ? DISPATCHING : NOT_DISPATCHING;
            }
        } finally {
            // Recycled in finally, so the handler must not keep the event after it returns.
            motionEvent.recycle();
        }
        // While dispatching, every change is consumed whatever the handler answered this time, so
        // other nodes see the gesture as taken.
        if (state == DISPATCHING) {
            for (PointerInputChange change : changes) {
                change.consume();
            }
        }
    }

    private void sendCancel() {
        // Uses the down and last event times recorded by toMotionEvent; the cancel carries no
        // pointer coordinates, only x and y of 0.
        MotionEvent cancel = MotionEvent.obtain(downTime, lastEventTime, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
        try {
            controller.requireHandler().invoke(cancel);
        } finally {
            cancel.recycle();
        }
    }

    /**
     * The MotionEvent of these changes: the pointers down now or before, the action from the one
     * pointer that went down or up (else a move); null when no pointer is involved.
     */
    private MotionEvent toMotionEvent(List<PointerInputChange> changes) {
        List<PointerInputChange> pointers = new ArrayList<>();
        for (PointerInputChange change : changes) {
            // Pointers that just lifted stay in the event, so the up action can refer to them by
            // index.
            if (change.pressed || change.previousPressed) {
                pointers.add(change);
            }
        }
        if (pointers.isEmpty()) {
            return null;
        }
        int downIndex = -1;
        int upIndex = -1;
        int wasDown = 0;
        int isDown = 0;
        for (int i = 0; i < pointers.size(); i++) {
            PointerInputChange change = pointers.get(i);
            if (change.previousPressed) {
                wasDown++;
            }
            if (change.pressed) {
                isDown++;
            }
            // Only the first new down and the first lift set the action; with two simultaneous
            // downs, the second is listed as a pointer but gets no action of its own.
            if (change.pressed && !change.previousPressed && downIndex < 0) {
                downIndex = i;
            }
            if (!change.pressed && change.previousPressed && upIndex < 0) {
                upIndex = i;
            }
        }
        int action;
        if (downIndex >= 0) {
            // Example: one finger was down and a second goes down at list position 1, so wasDown
            // is 1 and the action is ACTION_POINTER_DOWN (5) with index 1 shifted into the
            // pointer-index bits: 5 | (1 << 8) = 261.
            action = wasDown == 0 ? MotionEvent.ACTION_DOWN
                    : MotionEvent.ACTION_POINTER_DOWN | (downIndex << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        } else if (upIndex >= 0) {
            // A lone finger lifting gives isDown 0 and ACTION_UP; one of two fingers lifting gives
            // ACTION_POINTER_UP carrying its index.
            action = isDown == 0 ? MotionEvent.ACTION_UP
                    : MotionEvent.ACTION_POINTER_UP | (upIndex << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        } else {
            action = MotionEvent.ACTION_MOVE;
        }
        // The first involved pointer's uptime stands for the whole event.
        long eventTime = pointers.get(0).uptimeMillis;
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = eventTime;
        }
        lastEventTime = eventTime;
        int count = pointers.size();
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            PointerInputChange change = pointers.get(i);
            MotionEvent.PointerProperties property = new MotionEvent.PointerProperties();
            // Pointer ids are narrowed from long to int.
            property.id = (int) change.id;
            property.toolType = toolType(change.type);
            properties[i] = property;
            MotionEvent.PointerCoords coord = new MotionEvent.PointerCoords();
            coord.x = OffsetValues.x(change.position);
            coord.y = OffsetValues.y(change.position);
            coord.pressure = change.pressure;
            // Pressure is copied as is, while size is fixed at 1.
            coord.size = 1.0F;
            coords[i] = coord;
        }
        // Metastate, button state, edge flags, device id and flags are all 0, and precision is
        // 1.0; the source is the touchscreen.
        return MotionEvent.obtain(downTime, eventTime, action, count, properties, coords, 0, 0, 1.0F, 1.0F, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    /** The Android tool type of a pointer type (1 touch, 2 mouse, 3 stylus, 4 eraser). */
    private static int toolType(int pointerType) {
        // Any other type, 1 included, maps to finger.
        switch (pointerType) {
            case 2:
                return MotionEvent.TOOL_TYPE_MOUSE;
            case 3:
                return MotionEvent.TOOL_TYPE_STYLUS;
            case 4:
                return MotionEvent.TOOL_TYPE_ERASER;
            default:
                return MotionEvent.TOOL_TYPE_FINGER;
        }
    }
}
