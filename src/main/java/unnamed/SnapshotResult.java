/*
 * A record of one copied snapshot, fixed at construction.
 */
package unnamed;

/** A snapshot copied into memory: its handle, when it was taken, and its bytes. */
public final class SnapshotResult {
    public final Object handle;
    public final long timestamp;
    public final SnapshotBuffer data;

    public SnapshotResult(Object handle, long timestamp, SnapshotBuffer data) {
        this.handle = handle;
        this.timestamp = timestamp;
        this.data = data;
    }

    public byte[] bytes() {
        // toByteArray returns a fresh copy on each call, so changing the array does not touch
        // data.
        return data.toByteArray();
    }
}
