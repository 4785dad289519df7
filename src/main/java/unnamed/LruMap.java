/*
 * Only forwards its three arguments to LinkedHashMap; this class evicts nothing itself.
 */
package unnamed;

import java.util.LinkedHashMap;

/** A LinkedHashMap made with capacity, load factor and access order (access order true: least recently used first). */
public class LruMap extends LinkedHashMap {
    public LruMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }
}
