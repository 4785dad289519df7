/*
 * The orientation is fixed at construction and the offset lives in a snapshot state, while maximum
 * is a plain field that starts at 0 and is not observed.
 */
package unnamed;

/**
 * The scroll position of a text field (Compose's TextFieldScrollerPosition): orientation, current
 * offset (kept in a state so readers recompose) and the largest offset reachable.
 */
public final class ScrollerPosition {
    public final ScrollTarget orientation;
    public final SnapshotMutableState offset;
    public float maximum;

    public ScrollerPosition(ScrollTarget orientation, float initialOffset) {
        this.orientation = orientation;
        this.offset = StateFactory.mutableStateOf(initialOffset);
    }
}
