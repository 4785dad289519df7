/*
 * A one-method contract for turning an open snapshot into an in-memory copy.
 */
package unnamed;

/** Copies an open snapshot into memory and closes it. */
public interface SnapshotCopier {
    Object copySnapshot(Object snapshot);
}
