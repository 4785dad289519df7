/*
 * Static snapshot helpers over the single global SnapshotState.
 */
package unnamed;

/**
 * Snapshot functions under their short name. With one global snapshot, the readable and the
 * writable record of a state are its record itself: h = readable(record), j = current snapshot,
 * w = writableRecord(record, state, snapshot), n = notifyWrite(snapshot, state), c = the lock.
 */
public final class mv4 {
    public static final Object c = SnapshotState.LOCK;

    private mv4() {
    }

    public static pz4 h(pz4 record) {
        return record;
    }

    public static gv4 j() {
        return SnapshotState.current();
    }

    public static pz4 w(pz4 record, Object state, gv4 snapshot) {
        // The record is changed in place: its snapshotId becomes the snapshot's g(), and the same
        // object is returned, so every holder of that record sees the new id.
        record.snapshotId = snapshot.g();
        return record;
    }

    /** A state's record was changed: its readers are told (the snapshot id moves on). */
    public static void n(gv4 snapshot, Object state) {
        // The global snapshot advances before the state is reported to StateTracking as written.
        SnapshotState.advance();
        StateTracking.written(state);
    }
}
