/*
 * Snapshot record for the map state: a copies another record's map and count under
 * SnapshotState.LOCK, c(snapshotId) makes a fresh record around the same immutable map, and b does
 * that for the id mv4.j().g() returns. setModification keeps d and modification equal.
 */
package unnamed;

/**
 * The record of a map state (zv4): c = the immutable map, d = the modification count (also in
 * modification; both always hold the same number).
 */
public final class yv4 extends pz4 {
    public do3 c;
    public int d;
    public int modification;

    public yv4(long snapshotId, do3 map) {
        super(snapshotId);
        this.c = map;
    }

    /** Sets both modification counts. */
    public void setModification(int value) {
        d = value;
        modification = value;
    }

    @Override
    public void a(pz4 value) {
        yv4 other = (yv4) value;
        synchronized (SnapshotState.LOCK) {
            c = other.c;
            setModification(other.d);
        }
    }

    @Override
    public pz4 b() {
        return c(mv4.j().g());
    }

    @Override
    public pz4 c(long snapshotId) {
        return new yv4(snapshotId, c);
    }
}
