/*
 * Holds one process-wide emoji loader. isConfigured() reports whether instance is set, get()
 * returns it or fails, and load() runs the metadata loader at most once, however many callers
 * reach it.
 */
package unnamed;

/**
 * The emoji-support singleton (emoji2's EmojiCompat) as the start-up task reaches it:
 * isConfigured() / get() / load(). {@link #instance} is set when emoji support is configured (the
 * app configures none, so the start-up task loads nothing); load() runs its metadata loader once.
 */
public final class EmojiLoader {
    /**
     * Null until something outside assigns it; volatile, so every thread reads the latest
     * assignment.
     */
    public static volatile EmojiLoader instance;

    /** Loads the emoji metadata (emoji2's MetadataRepoLoader). */
    public final Runnable metadataLoader;
    private boolean loaded;

    public EmojiLoader(Runnable metadataLoader) {
        this.metadataLoader = metadataLoader;
    }

    public static boolean isConfigured() {
        return instance != null;
    }

    public static EmojiLoader get() {
        EmojiLoader current = instance;
        if (current == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return current;
    }

    /** Starts loading the metadata unless that was done already. */
    public void load() {
        // The flag is tested and set under the lock, so only the first caller passes, even when
        // several call at once; the loader itself then runs outside the lock.
        synchronized (this) {
            if (loaded) {
                return;
            }
            loaded = true;
        }
        metadataLoader.run();
    }
}
