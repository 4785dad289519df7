/*
 * Carries a variant number, a starting loaded flag and a public slot b that callers may fill.
 */
package unnamed;

/**
 * Whether emoji fonts are ready for text layout (Compose's EmojiCompatStatus default delegate):
 * b is the load-state (a State of Boolean) when emoji support is configured, else null; kind is
 * the delegate's variant (17: the default one) and loaded its starting answer.
 */
public final class EmojiStatus {
    public final int kind;
    public final boolean loaded;
    public Object b;

    public EmojiStatus(int kind, boolean loaded) {
        this.kind = kind;
        this.loaded = loaded;
    }

    /** The font load state: the configured EmojiCompat's metadata is loaded (synchronously here), so it is true. */
    public SnapshotMutableState z() {
        // get() throws IllegalStateException when no loader is configured; otherwise load() runs
        // the metadata loader on its first call only, and the returned state is always true.
        EmojiLoader.get().load();
        return new SnapshotMutableState(Boolean.TRUE);
    }
}
