package unnamed;

/** Makes snapshot states (mutableStateOf). */
public final class StateFactory {
    private StateFactory() {
    }

    public static SnapshotMutableState mutableStateOf(Object value) {
        return new SnapshotMutableState(value);
    }

    public static DerivedState derivedStateOf(Object calculation) {
        return new DerivedState(calculation);
    }

    /** mutableStateOf(value) under another name. */
    public static SnapshotMutableState create(Object value) {
        return new SnapshotMutableState(value);
    }
}
