/*
 * Maps diagram keys to measured heights in a concurrent map, so renders on different threads can
 * store sizes without extra locking.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Measured heights of drawn diagrams (px) by DiagramContent key, reused by later layouts. */
public class DiagramSizeCache {
    /**
     * Keys are boxed Longs and values boxed Floats. A second put with the same key replaces the
     * earlier height.
     */
    public final Map sizes = new ConcurrentHashMap();

    public DiagramSizeCache() {
    }

    public void put(long key, float height) {
        sizes.put(key, height);
    }
}
