package unnamed;

/**
 * emoji2's EmojiCompat under its short name: d() tells whether emoji support is configured (see
 * {@link EmojiLoader}; this app configures none).
 */
public class l61 {
    public static boolean d() {
        return EmojiLoader.isConfigured();
    }
}
