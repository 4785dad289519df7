/*
 * Lets code read the snapshot id as a clock. get always returns the single global SnapshotState.
 */
package unnamed;

/** The global snapshot seen as a clock (see SnapshotState). */
public abstract class SnapshotClock extends RecordClock {
    /** The current snapshot id. */
    public abstract long now();

    public static SnapshotClock get() {
        return SnapshotState.current();
    }
}
