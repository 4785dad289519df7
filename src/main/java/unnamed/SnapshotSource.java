/*
 * Describes a snapshot that is still open: read it through getWriter into a SnapshotBuffer, then
 * call close.
 */
package unnamed;

/**
 * An open snapshot: a handle naming it, the time it was taken, and a writer that copies its bytes
 * out. It must be closed once read.
 */
public interface SnapshotSource {
    /** Copies a snapshot's bytes into a buffer. */
    interface Writer {
        void writeTo(SnapshotBuffer buffer);
    }

    Writer getWriter();

    Object getHandle();

    long getTimestamp();

    void close();
}
