/*
 * A keyed store of creation parameters in an insertion-ordered map; get answers null both for a
 * missing key and for one mapped to null.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * The creation parameters handed to a view-model factory (lifecycle's CreationExtras): values by
 * key in map a. on0 and HashMapCopy (the mutable copy a provider hands its factory) extend it.
 */
public abstract class c73 {
    public final LinkedHashMap a = new LinkedHashMap();

    /** The value stored under key, or null. */
    public Object get(Object key) {
        return a.get(key);
    }
}
