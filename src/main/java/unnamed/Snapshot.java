package unnamed;

/**
 * A snapshot (Compose's Snapshot) as apply observers receive it. There is one global snapshot,
 * {@link SnapshotState}, which implements this.
 */
public interface Snapshot {
}
