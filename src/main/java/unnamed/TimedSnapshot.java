/*
 * A pooled record of a source state value and a version number, stamped with a snapshot id.
 */
package unnamed;

public final class TimedSnapshot extends PooledNode {
    public StateValue source;
    public int version;

    public TimedSnapshot(final long n, final StateValue source) {
        super(n);
        this.source = source;
    }

    @Override
    public final void recycle(final PooledNode pooledNode) {
        final TimedSnapshot timedSnapshot = (TimedSnapshot) pooledNode;
        // Copies under FileRenderer.lock so that readers holding the same lock never see the
        // source and version half-updated.
        synchronized (FileRenderer.lock) {
            this.source = timedSnapshot.source;
            this.version = timedSnapshot.version;
        }
    }

    @Override
    public final PooledNode newInstance() {
        // Stamps the copy with the current snapshot's id; obtain uses the given id instead.
        return new TimedSnapshot(SnapshotState.current().id(), this.source);
    }

    @Override
    public final PooledNode obtain(final long n) {
        return new TimedSnapshot(n, this.source);
    }
}
