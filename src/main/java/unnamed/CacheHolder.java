/*
 * Holds one insertion-ordered map, which callers use as an in-memory cache.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Holds an in-memory cache (cache, cleared by ResetLambda kind 1 once its owner is no longer active). */
public class CacheHolder {
    public final Map cache = new LinkedHashMap();
}
