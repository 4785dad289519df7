package unnamed;

/** Runtime functions under this name: mutableStateOf. */
public final class ComposeRuntime {
    private ComposeRuntime() {
    }

    public static SnapshotMutableState mutableStateOf(Object value) {
        return new SnapshotMutableState(value);
    }
}
