/*
 * Immutable holder for one dispatched pointer event. It keeps the change list, a type code from
 * the constants below and the platform motion event it came from; the public fields and the
 * getters hand out the same references.
 */
package unnamed;

import java.util.List;

/**
 * One pointer event as a node sees it (Compose's PointerEvent): the changes of all pointers, in the
 * node's coordinates, and the event type (1 Press, 2 Release, 3 Move, 4 Enter, 5 Exit, 6 Scroll).
 */
public final class PointerEvent {
    /**
     * Code 0 names an unknown type; codes 1 to 6 follow the order listed above.
     */
    public static final int TYPE_UNKNOWN = 0, TYPE_PRESS = 1, TYPE_RELEASE = 2, TYPE_MOVE = 3, TYPE_ENTER = 4,
            TYPE_EXIT = 5, TYPE_SCROLL = 6;

    public final List<PointerInputChange> changes;
    public final int type;
    /**
     * Kept as an untyped Object; toString leaves it out and prints only the type and the changes.
     */
    public final Object motionEvent;

    public PointerEvent(List<PointerInputChange> changes, int type, Object motionEvent) {
        this.changes = changes;
        this.type = type;
        this.motionEvent = motionEvent;
    }

    public List<PointerInputChange> getChanges() {
        return changes;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "PointerEvent(type=" + type + ", changes=" + changes + ")";
    }
}
