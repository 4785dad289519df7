/*
 * Immutable map from class to tag value. The constructor copies the given map in order and wraps
 * it read-only. tag casts the stored value to the requested class and gives null when there is
 * none.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Values attached to a request by type (Coil's Tags / OkHttp's tags). */
public final class Tags {
    public static final Tags EMPTY = new Tags(Collections.emptyMap());

    public final Map<Class<?>, Object> tags;

    public Tags(Map<Class<?>, Object> tags) {
        this.tags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
    }

    public <T> T tag(Class<T> type) {
        return type.cast(tags.get(type));
    }
}
