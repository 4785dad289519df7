/*
 * Keeps an anchored draggable's value, anchors, offset and drag target in snapshot mutable states,
 * so readers of the getters observe changes. A drag moves the offset only through dragScope, which
 * also records lastVelocity. getTargetValue combines the drag target, the offset and the current
 * value into the value the component is heading for. The offset starts as NaN, which requireOffset
 * turns into an exception and getTargetValue treats as not yet placed.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * An anchored draggable's state (Compose's AnchoredDraggableState): the value it rests at, its
 * anchors (a position for each value), the offset (NaN until it is first placed), the value a
 * drag heads for, and the lock a drag holds while it moves the offset ({@link #dragScope}).
 * {@link l9} is its short name.
 */
public class AnchoredState {
    public final SnapshotMutableState currentValueState;
    /**
     * Starts from an empty LinkedHashMap of anchors until new anchors are set.
     */
    public final SnapshotMutableState anchorsState = StateFactory.mutableStateOf(new l9.Anchors(new LinkedHashMap<>()));
    public final SnapshotMutableState offsetState = StateFactory.mutableStateOf(Float.NaN);
    /**
     * Null means no drag target, which makes getTargetValue fall back to the offset.
     */
    public final SnapshotMutableState dragTargetState = StateFactory.mutableStateOf(null);
    /** The velocity of the last drag step. */
    public float lastVelocity;
    public final MutatorHolder mutatorHolder = new MutatorHolder();
    /** Moves the offset; a drag calls it while it holds {@link MutatorHolder#lock}. */
    public final AnchorDragScope dragScope = new AnchorDragScope() {
        @Override
        public void dragTo(float newOffset, float lastKnownVelocity) {
            offsetState.setValue(newOffset);
            lastVelocity = lastKnownVelocity;
        }
    };

    public AnchoredState(Object initialValue) {
        this.currentValueState = StateFactory.mutableStateOf(initialValue);
    }

    public AnchorMap getAnchors() {
        return (AnchorMap) anchorsState.getValue();
    }

    public Object getCurrentValue() {
        return currentValueState.getValue();
    }

    public void setCurrentValue(Object value) {
        currentValueState.setValue(value);
    }

    public Object getDragTarget() {
        return dragTargetState.getValue();
    }

    public void setDragTarget(Object value) {
        dragTargetState.setValue(value);
    }

    public float getOffset() {
        // Unboxes the stored Float; the state is created with NaN and dragTo only writes floats.
        return (Float) offsetState.getValue();
    }

    /** The offset; reading it before the first placement is an error. */
    public float requireOffset() {
        float offset = getOffset();
        if (Float.isNaN(offset)) {
            throw new IllegalStateException("The offset was read before being initialized. Did you access the offset in a phase before layout, like effects or composition?");
        }
        return offset;
    }

    /**
     * Where the state is heading: the drag's target, else the value whose anchor is nearest to the
     * offset, else the current value.
     */
    public Object getTargetValue() {
        Object target = getDragTarget();
        if (target != null) {
            return target;
        }
        // A NaN offset skips the anchor lookup, so before placement the target is the current
        // value unless a drag target is set.
        float offset = getOffset();
        if (!Float.isNaN(offset)) {
            // With anchors at 0 and 300 and an offset of 200, the value at 300 is returned even
            // while the current value is still the one at 0.
            Object closest = getAnchors().closestAnchor(offset);
            if (closest != null) {
                return closest;
            }
        }
        return getCurrentValue();
    }
}
