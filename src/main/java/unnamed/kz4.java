/*
 * Walks a source iterator one entry ahead and hands out entries, keys or values depending on kind.
 * Each next and remove compares the map's modification counter with expectedModification. remove
 * deletes through the map and then takes the new counter as its own.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * An iterator over a map state's entries (kind 0, as MapEntryView: setValue writes through), keys
 * (1) or values (2). remove() removes the current entry from the map.
 */
public final class kz4 extends MapEntryIterator implements Iterator {
    private final Iterator source;
    private final int kind;
    private Map.Entry nextEntry;

    public kz4(zv4 map, Iterator source, int kind) {
        super(map);
        this.source = source;
        this.kind = kind;
        // Primes nextEntry so that hasNext is correct before the first next.
        advance();
    }

    /**
     * Reading one entry ahead lets hasNext answer without touching source. next can then hold the
     * returned entry in current while nextEntry already holds the following one. Null marks the
     * end.
     */
    private void advance() {
        nextEntry = source.hasNext() ? (Map.Entry) source.next() : null;
    }

    @Override
    public boolean hasNext() {
        return nextEntry != null;
    }

    @Override
    public Object next() {
        // Any change made to the map other than through this iterator fails fast here.
        if (map.readable().modification != expectedModification) throw new ConcurrentModificationException();
        if (nextEntry == null) throw new NoSuchElementException();
        current = nextEntry;
        advance();
        switch (kind) {
            case 0:
                return new MapEntryView(this);
            case 1:
                return current.getKey();
            default:
                return current.getValue();
        }
    }

    @Override
    public void remove() {
        // current is null before the first next and after each remove, so every remove needs a
        // next before it.
        if (current == null) throw new IllegalStateException();
        if (map.readable().modification != expectedModification) throw new ConcurrentModificationException();
        map.remove(current.getKey());
        current = null;
        // Taking the counter again after its own removal stops the next call from treating that
        // removal as a concurrent change.
        expectedModification = map.readable().modification;
    }
}
