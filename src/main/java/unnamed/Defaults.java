package unnamed;

/**
 * Both instances are created once during class initialization and are shared by every user.
 */
public abstract class Defaults {

    public static final CacheConfig cacheConfig;

    public static final NullSink nullSink;

    static {
        ConfigSource source = new ConfigSource(22);

        cacheConfig = new CacheConfig(source);

        nullSink = new NullSink();
    }

}
