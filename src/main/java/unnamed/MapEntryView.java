/*
 * Mutable entry handed out by MapEntryIterator: its key and value are captured from the iterator's
 * current entry at construction, and setValue writes through to the iterator's StateMap.
 */
package unnamed;

import java.util.Map;

public final class MapEntryView implements Map.Entry, MutableMapEntry {
    public final MapEntryIterator owner;
    public final Object key;
    public Object value;

    public MapEntryView(MapEntryIterator owner) {
        this.owner = owner;
        Map.Entry entry = owner.current;
        entry.getClass();
        this.key = entry.getKey();
        Map.Entry entry2 = owner.current;
        entry2.getClass();
        this.value = entry2.getValue();
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        MapEntryIterator iterator = this.owner;
        StateMap map = iterator.map;
        // A write is accepted only while the map's modification count equals the one the iterator
        // expects; otherwise failConcurrentModification is called and null is returned.
        if (map.readable().modification != iterator.expectedModification) {
            Logger3.failConcurrentModification();
            return null;
        }
        Object previous = this.value;
        map.put(this.key, obj);
        this.value = obj;
        return previous;
    }
}
