/*
 * Models the clock that stamps state records; current() returns the global snapshot from
 * SnapshotState as that clock.
 */
package unnamed;

/** The global snapshot seen as the clock that stamps state records (see SnapshotState). */
public abstract class RecordClock {
    /** The current snapshot id. */
    public abstract long stamp();

    public static RecordClock current() {
        return SnapshotState.current();
    }
}
