/*
 * Groups three snapshot states for a text field's scroll: orientation, offset and scroll range.
 * The range starts at 0, so nothing can scroll until it is set.
 */
package unnamed;

/**
 * How far a text field's content is scrolled (Compose's TextFieldScrollerPosition): its axis
 * (orientationState, a state holding a {@link ji3}), its offset in pixels (offset, a float state)
 * and the largest offset (scrollRange, Compose's maximum, a float state; 0 = nothing to scroll).
 * {@link t95} is its short name (a subclass).
 */
public class ScrollState {
    public final SnapshotMutableState orientationState;
    public final SnapshotMutableState offset;
    public final SnapshotMutableState scrollRange;

    public ScrollState(ji3 orientation, float initialOffset) {
        this.orientationState = StateFactory.mutableStateOf(orientation);
        this.offset = StateFactory.mutableStateOf(initialOffset);
        this.scrollRange = StateFactory.mutableStateOf(0f);
    }

    public float getOffset() {
        // Unboxes the state's value, which the constructor stores as a Float.
        return (Float) offset.getValue();
    }
}
