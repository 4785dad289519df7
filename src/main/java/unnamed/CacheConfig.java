/*
 * Wraps the ConfigSource a cache configuration comes from.
 */
package unnamed;

/** A cache configuration read from its source. */
public final class CacheConfig {
    public final ConfigSource source;

    public CacheConfig(ConfigSource source) {
        this.source = source;
    }
}
