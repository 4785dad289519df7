/*
 * Keeps the real value in a plain field and uses the inner snapshot state only as a change signal,
 * holding a fresh one-element array. Reading subscribes through that state, and writing replaces
 * the array unless the policy allows skipping.
 */
package unnamed;

/**
 * A snapshot state with its own equality policy (Compose's SnapshotMutableStateImpl): a write
 * the policy calls equivalent leaves readers alone; neverEqual makes every write notify.
 */
public class ObservableState implements StateObject, StateValue {
    private final SnapshotMutableState state;
    public final Object policy;
    private Object value;

    public ObservableState(Object value, Object policy) {
        this.value = value;
        this.policy = policy;
        this.state = ComposeRuntime.mutableStateOf(new Object[] {value});
    }

    @Override
    public Object getValue() {
        state.getValue();
        return value;
    }

    public void setValue(Object next) {
        // Any policy other than neverEqualPolicy is treated as equality through Objects.equals;
        // the field is updated either way.
        boolean same = policy != UiDefaults.neverEqualPolicy && java.util.Objects.equals(value, next);
        value = next;
        if (!same) {
            // Uses a new array on every write, so the inner state always sees a distinct value.
            state.setValue(new Object[] {next});
        }
    }
}
