/*
 * Tests shared across a PointerEvent's list of changes and across single changes. Every lookup
 * scans the list in order and returns at the first match, so when two changes share an id the
 * earlier one wins.
 */
package unnamed;

import java.util.List;

/**
 * Tests on pointer changes that the gesture functions share (Compose's changedToUp..., ...).
 */
final class PointerChanges {
    private PointerChanges() {
    }

    /** The change of pointer id in event, or null. */
    static PointerInputChange find(PointerEvent event, long id) {
        List<PointerInputChange> changes = event.changes;
        // Walks the list by index; the result is null when no change has the id.
        for (int i = 0; i < changes.size(); i++) {
            if (changes.get(i).id == id) {
                return changes.get(i);
            }
        }
        return null;
    }

    /** The first change of a pointer that is down, or null. */
    static PointerInputChange firstPressed(PointerEvent event) {
        List<PointerInputChange> changes = event.changes;
        for (int i = 0; i < changes.size(); i++) {
            if (changes.get(i).pressed) {
                return changes.get(i);
            }
        }
        return null;
    }

    /** True when pointer id is not down in event (already lifted, or not there). */
    static boolean isPointerUp(PointerEvent event, long id) {
        // A pointer that is missing from the event counts as up, the same as one that is present
        // but released.
        PointerInputChange change = find(event, id);
        return change == null || !change.pressed;
    }

    /** The pointer went up with this change, consumed or not. */
    static boolean changedToUpIgnoreConsumed(PointerInputChange change) {
        return change.previousPressed && !change.pressed;
    }

    /** The pointer moved with this change, consumed or not. */
    static boolean positionChangedIgnoreConsumed(PointerInputChange change) {
        // Compares the packed longs, so any bit difference in x or y counts as movement.
        return change.position != change.previousPosition;
    }

    /** The change lies outside a node of size (a packed IntSize) (Compose's isOutOfBounds). (s4e) */
    static boolean isOutOfBounds(PointerInputChange change, long size) {
        float x = OffsetValues.x(change.position);
        float y = OffsetValues.y(change.position);
        // The right and bottom edges count as inside. With a width of 100, x = 100 is inside and x
        // = 100.5 is outside; any negative coordinate is outside.
        return x < 0f || y < 0f || x > IntSizes.width(size) || y > IntSizes.height(size);
    }
}
