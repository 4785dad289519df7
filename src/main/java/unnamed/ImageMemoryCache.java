/*
 * Holds cached results in two parts, a size-bounded strong map and a weak lookup table, both empty
 * at first.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The image memory cache (Coil's RealMemoryCache): a strong LRU of at most maxEntries results,
 * and a weak part ({@link LookupTable}) that still finds bitmaps the strong part let go of while
 * something else holds them.
 */
public final class ImageMemoryCache {
    public final Map<Object, ImageResult> strongCache;
    public final LookupTable weakCache = new LookupTable();

    public ImageMemoryCache(int maxEntries) {
        // Access-ordered (true), so the eldest entry is the least recently used; a put that takes
        // size past maxEntries drops that entry.
        this.strongCache = Collections.synchronizedMap(new LinkedHashMap<Object, ImageResult>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, ImageResult> eldest) {
                return size() > maxEntries;
            }
        });
    }
}
