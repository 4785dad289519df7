/*
 * Forms one link of a singly linked chain of state records, each stamped with the snapshot id that
 * wrote it; subclasses supply copying and creation.
 */
package unnamed;

/**
 * A state record (Compose StateRecord under its short name): one version of a state object's
 * data, stamped with the snapshot id it was written in. a = assign (copy another record's data
 * in), b = create (a new record for the current snapshot), c = create for the given snapshot id.
 */
public abstract class pz4 {
    public long snapshotId;
    /**
     * The following record of the chain; null until something sets it.
     */
    public pz4 next;

    public pz4(long snapshotId) {
        this.snapshotId = snapshotId;
    }

    public abstract void a(pz4 value);

    public abstract pz4 b();

    public abstract pz4 c(long snapshotId);
}
