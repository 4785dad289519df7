package unnamed;

/**
 * Both instances are created once during class initialization and are shared by every user.
 */
public abstract class Defaults {

    public static final CacheConfig cacheConfig;

    public static final NullSink nullSink;

    /** The default config of decoded bitmaps (full colour with alpha). */
    public static final android.graphics.Bitmap.Config settings = android.graphics.Bitmap.Config.ARGB_8888;

    static {
        ConfigSource source = new ConfigSource(22);

        cacheConfig = new CacheConfig(source);

        nullSink = new NullSink();
    }

}
