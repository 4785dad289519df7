/*
 * A single-instance clock for state records. One static AtomicLong is the snapshot id: advance
 * increments it on every write, and id, g, now and stamp all read the same counter. current
 * returns the one instance, so every caller shares that counter.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The global snapshot. There is one: every state write is seen at once by every thread, and its
 * id (which stamps state records) moves on with each write.
 */
public final class SnapshotState extends SnapshotClock implements gv4, EditorHost, Snapshot {
    /** The lock state records are changed under. */
    public static final Object LOCK = new Object();
    private static final SnapshotState GLOBAL = new SnapshotState();
    /**
     * Starts at 1, so the first advance returns 2 and any write after creation carries a stamp
     * above the initial one.
     */
    private static final AtomicLong ID = new AtomicLong(1);

    /**
     * Private, so GLOBAL stays the only instance.
     */
    private SnapshotState() {
    }

    public static SnapshotState current() {
        return GLOBAL;
    }

    /** Moves the snapshot id on (a write happened) and returns the new id. */
    public static long advance() {
        // incrementAndGet gives concurrent writers distinct ids without a lock.
        return ID.incrementAndGet();
    }

    public long id() {
        return ID.get();
    }

    @Override
    public long g() {
        return ID.get();
    }

    @Override
    public long now() {
        return ID.get();
    }

    @Override
    public long stamp() {
        return ID.get();
    }
}
