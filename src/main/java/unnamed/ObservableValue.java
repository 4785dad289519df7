/*
 * Delegates reads and writes straight to one SnapshotMutableState created with the initial value,
 * so it follows exactly that state's observation rules.
 */
package unnamed;

/** A value readers observe (a snapshot state): reading it in composition, layout or drawing subscribes to writes. */
public class ObservableValue {
    private final SnapshotMutableState state;

    public ObservableValue(Object initial) {
        this.state = new SnapshotMutableState(initial);
    }

    public Object getValue() {
        return state.getValue();
    }

    public void setValue(Object value) {
        state.setValue(value);
    }
}
