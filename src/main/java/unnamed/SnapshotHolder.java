/*
 * Keeps a reference to the mutable value that holds the most recent layout snapshot.
 */
package unnamed;

/** Holds the latest LayoutSnapshot in a state (DispatchingAction.kt kind 11 writes it). (kt1) */
public class SnapshotHolder {
    public final MutableValue latest;

    public SnapshotHolder(MutableValue latest) {
        this.latest = latest;
    }
}
