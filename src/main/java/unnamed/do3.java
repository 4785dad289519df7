/*
 * Wraps a LinkedHashMap in a read-only Map. Lookups and size go straight to the wrapped map, and
 * iteration yields entries in its insertion order. g hands this map to a go3 builder for changes.
 * EMPTY wraps one shared empty map.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An immutable map (kotlinx PersistentMap under its short name): changes go through a builder
 * (g()), which makes a new map. Entries keep insertion order.
 */
public final class do3 extends AbstractMap {
    public static final do3 EMPTY = new do3(new LinkedHashMap());

    final LinkedHashMap map;
    private final EntrySet entries = new EntrySet();

    /**
     * The map is kept as given, not copied, so it has to stay unchanged after wrapping for this
     * map to stay fixed.
     */
    do3(LinkedHashMap map) {
        this.map = map;
    }

    /** A builder starting from this map. */
    public go3 g() {
        return new go3(this);
    }

    @Override
    public kx1 entrySet() {
        return entries;
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public Object get(Object key) {
        return map.get(key);
    }

    private final class EntrySet extends AbstractSet implements kx1 {
        @Override
        public Iterator iterator() {
            Iterator<Map.Entry> it = map.entrySet().iterator();
            return new Iterator() {
                @Override
                public boolean hasNext() {
                    return it.hasNext();
                }

                @Override
                public Object next() {
                    Map.Entry e = it.next();
                    // Each entry is copied into a SimpleImmutableEntry, so setValue on it throws
                    // instead of writing through to the map.
                    return new SimpleImmutableEntry(e.getKey(), e.getValue());
                }
            };
        }

        @Override
        public int size() {
            return map.size();
        }
    }

    /** The entries as an unmodifiable map. */
    public Map asMap() {
        // Returns an unmodifiable view over the same wrapped map rather than a copy.
        return Collections.unmodifiableMap(map);
    }
}
