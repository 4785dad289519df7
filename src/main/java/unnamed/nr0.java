package unnamed;

/** Short-named grab-bag. Runtime: s = the lock state records are changed under. */
public final class nr0 {
    public static final Object s = SnapshotState.LOCK;

    private nr0() {
    }
}
