package unnamed;

/** How many items a grid row holds, as a state: a change recomposes the readers. */
public class ItemSizer {
    /**
     * The count starts at 1.
     */
    private final SnapshotMutableState spanCount = StateFactory.mutableStateOf(1);

    public int getSpanCount() {
        // Reading through the state records the caller as a reader.
        return (Integer) spanCount.getValue();
    }

    public void setSpanCount(int count) {
        // Writing only on change avoids invalidating readers when the count stays the same.
        if (getSpanCount() != count) {
            spanCount.setValue(count);
        }
    }
}
