/*
 * next always sits on the next present slot, or on length when done, and last on the slot most
 * recently returned. skipEmpty runs after every advance, so hasNext is a plain bound check.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a MapStorage's live slots in slot order: kind 0 gives entries (Map.Entry of key and value),
 * any other kind keys. remove() empties the slot last returned.
 */
public final class MapIterator implements Iterator {
    public final MapStorage map;
    public final int kind;
    private int next;
    private int last = -1;

    public MapIterator(MapStorage map, int kind) {
        this.map = map;
        this.kind = kind;
        // Moves next onto the first present slot, so hasNext is right before the first next call.
        skipEmpty();
    }

    private void skipEmpty() {
        while (next < map.length && !map.present[next]) {
            next++;
        }
    }

    @Override
    public boolean hasNext() {
        return next < map.length;
    }

    @Override
    public Object next() {
        if (next >= map.length) {
            throw new NoSuchElementException();
        }
        // e.g. present = [false, true, false, true]: next starts at 1, slot 1 is returned, and
        // next then skips to 3.
        last = next++;
        skipEmpty();
        Object key = map.keys[last];
        return kind == 0 ? new AbstractMap.SimpleEntry(key, map.values[last]) : key;
    }

    @Override
    public void remove() {
        if (last < 0) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        map.prepareModification();
        map.removeAt(last);
        // Reset so that a second remove without a next call in between throws.
        last = -1;
    }
}
