/*
 * A value object for cache lookups: equals and hashCode combine the key string and the extras map,
 * so two keys built from equal parts match.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * The key of an image in the memory cache (Coil's MemoryCache.Key): the data's key (a file's
 * path:lastModified, a URI ...) and extras such as "coil#transformation_size". Two keys are equal
 * when both parts are. (The first commit's {@link CacheKey} is another thing: a source and buffer.)
 */
public final class MemoryCacheKey {
    public final String key;
    public final Map extras;

    public MemoryCacheKey(String key, Map extras) {
        this.key = key;
        // A null extras becomes an empty map; any other map is stored as is, so changing it later
        // changes equals and hashCode. A null key makes equals and hashCode throw.
        this.extras = extras != null ? extras : Collections.emptyMap();
    }

    public MemoryCacheKey(String key) {
        this(key, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MemoryCacheKey)) {
            return false;
        }
        MemoryCacheKey o = (MemoryCacheKey) other;
        return key.equals(o.key) && extras.equals(o.extras);
    }

    @Override
    public int hashCode() {
        // Equal parts give equal hashes; an empty extras map adds 0.
        return key.hashCode() * 31 + extras.hashCode();
    }

    @Override
    public String toString() {
        return "Key(key=" + key + ", extras=" + extras + ')';
    }
}
