/*
 * Builds text measurer settings from arguments and a default-arguments mask.
 */
package unnamed;

/**
 * The settings of a text measurer (rememberInsetsState): how many layouts to cache, and
 * {@link #insets}, a state whose value is the font resolver (ContentInsets) to use, or null for
 * the composition's own. mask: Kotlin's default-arguments mask (a set bit keeps the default).
 */
public final class LayoutConfig {
    public static final int DEFAULT_CACHE_SIZE = 8;

    public final int cacheSize;
    public final Object insets;

    public LayoutConfig(long cacheSize, Object insets, int mask) {
        // Bit 1 selects the default cache size of 8 and bit 2 a null insets. For example, mask 3
        // gives (8, null) whatever was passed, while mask 0 keeps both arguments.
        this.cacheSize = (mask & 1) != 0 ? DEFAULT_CACHE_SIZE : (int) cacheSize;
        this.insets = (mask & 2) != 0 ? null : insets;
    }
}
