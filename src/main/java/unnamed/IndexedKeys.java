/*
 * Snapshot of a key list plus a map from each key to its position; later changes to the list
 * passed in do not show here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keys in their order with each key's index (a lazy layout's key-index map). */
public final class IndexedKeys {
    private final List<Object> keys;
    private final Map<Object, Integer> index = new HashMap<>();

    public IndexedKeys(List<?> keys) {
        this.keys = new ArrayList<>(keys);
        for (int i = 0; i < this.keys.size(); i++) {
            // putIfAbsent keeps the first position of a repeated key: for [a, b, a], indexOf(a) is
            // 0, while keyAt(2) still returns a.
            index.putIfAbsent(this.keys.get(i), i);
        }
    }

    public int count() {
        return keys.size();
    }

    public Object keyAt(int position) {
        return keys.get(position);
    }

    /** key's index, -1 when absent. */
    public int indexOf(Object key) {
        Integer i = index.get(key);
        return i != null ? i : -1;
    }
}
