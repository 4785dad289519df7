/*
 * Wraps AnchoredState under public names. The current value is exposed through two fields, anchors
 * are read and replaced as whole Anchors objects in anchorsState, and snapTo jumps straight to an
 * anchor. Anchors keeps a value-to-position map: positionOf gives NaN for a value with no anchor,
 * and closestAnchor scans every entry. updateAnchors copies the caller's map into a LinkedHashMap,
 * so later edits by the caller never reach the anchors and the caller's iteration order is kept.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A draggable's state over named anchors (Compose's AnchoredDraggableState) under its short name:
 * c the current value (a state), e() the anchors (positions by value; field a of the result).
 * The work is in {@link AnchoredState}.
 */
public final class l9 extends AnchoredState {
    /** The anchors (Compose's DraggableAnchors): a maps each value to its position. */
    public static class Anchors implements AnchorMap {
        public final Map<Object, Float> a;

        public Anchors(Map<Object, Float> positions) {
            this.a = positions;
        }

        @Override
        public float positionOf(Object value) {
            Float position = a.get(value);
            // NaN stands for a value with no anchor; snapTo checks for it.
            return position != null ? position : Float.NaN;
        }

        @Override
        public Object closestAnchor(float position) {
            // The comparison is <=, so on a tie the entry met last in map order wins: anchors 0
            // and 100 at position 50 give the second. An empty map gives null, and so does a NaN
            // position, because a NaN distance never compares true.
            Object closest = null;
            float best = Float.POSITIVE_INFINITY;
            for (Map.Entry<Object, Float> entry : a.entrySet()) {
                float distance = Math.abs(position - entry.getValue());
                if (distance <= best) {
                    best = distance;
                    closest = entry.getKey();
                }
            }
            return closest;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Anchors && a.equals(((Anchors) other).a);
        }

        @Override
        public int hashCode() {
            return a.hashCode();
        }

        @Override
        public String toString() {
            return "DraggableAnchors" + a;
        }
    }

    public final SnapshotMutableState c;
    /** The current value under its Compose name (the same state as c). */
    public final SnapshotMutableState currentValue;

    public l9(Object initialValue) {
        super(initialValue);
        // c, currentValue and AnchoredState's currentValueState are one object, so a write through
        // any of them is seen through all three.
        this.c = currentValueState;
        this.currentValue = this.c;
    }

    public Anchors e() {
        // The cast needs anchorsState to hold an Anchors; updateAnchors always stores one.
        return (Anchors) anchorsState.getValue();
    }

    public void updateAnchors(Map<Object, Float> positions) {
        anchorsState.setValue(new Anchors(new LinkedHashMap<>(positions)));
    }

    /** Settles at value (Compose animates there; here at once), moving the offset to its anchor. */
    public void snapTo(Object value) {
        float position = e().positionOf(value);
        // A value with no anchor leaves the offset where it is, but it still becomes the current
        // value below.
        if (!Float.isNaN(position)) {
            AnchorDragScope.dragTo(dragScope, position);
        }
        setDragTarget(null);
        c.setValue(value);
    }
}
