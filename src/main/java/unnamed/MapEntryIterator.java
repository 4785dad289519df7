/*
 * Base for iterators over a StateMap; it records the modification count when it is created.
 */
package unnamed;

import java.util.Map;

/**
 * An iterator over a map state: current = the entry last returned, expectedModification = the
 * map's modification count it has seen (a change by anyone else fails it).
 */
public abstract class MapEntryIterator {
    public final StateMap map;
    public Map.Entry current;
    public int expectedModification;

    protected MapEntryIterator(StateMap map) {
        this.map = map;
        // Read from map.readable() at construction; this is the value a later change by someone
        // else will no longer match.
        this.expectedModification = map.readable().modification;
    }
}
