/*
 * Passes only the initial capacity to LinkedHashMap, so iteration follows insertion order and keys
 * and values are raw-typed.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * A table of values made with an initial capacity (LayoutRenderer's kind 19 store, and what its
 * readLayoutTable returns): a LinkedHashMap.
 */
public final class ValueTable extends LinkedHashMap {
    public ValueTable(int initialCapacity) {
        super(initialCapacity);
    }
}
