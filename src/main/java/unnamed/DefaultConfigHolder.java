/*
 * Creates one shared default EmojiStatus at class load; its b comes from z() only when l61.d()
 * holds, else null.
 */
package unnamed;

public final class DefaultConfigHolder {
    public static final EmojiStatus defaultConfig;

    static {
        EmojiStatus config = new EmojiStatus(17, false);
        config.b = l61.d() ? config.z() : null;
        defaultConfig = config;
    }
}
