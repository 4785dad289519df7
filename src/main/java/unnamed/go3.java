/*
 * Copy-on-write builder over a do3. Reads go to the origin's map until the first change, which
 * copies it into a private LinkedHashMap. g() returns the origin itself when nothing was copied or
 * the copy still equals it; otherwise it returns a new do3 over a fresh copy.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * The builder of an immutable map (kotlinx PersistentMap.Builder under its short name): a mutable
 * copy; g() builds the map (the original one when nothing changed).
 */
public final class go3 extends AbstractMap {
    private final do3 origin;
    private LinkedHashMap copy;

    go3(do3 origin) {
        this.origin = origin;
    }

    private LinkedHashMap read() {
        return copy != null ? copy : origin.map;
    }

    private LinkedHashMap write() {
        if (copy == null) copy = new LinkedHashMap(origin.map);
        return copy;
    }

    public do3 g() {
        // The copy is compared by equals, so putting back the same values still yields the
        // original map object.
        if (copy == null || copy.equals(origin.map)) return origin;
        return new do3(new LinkedHashMap(copy));
    }

    @Override
    public Object put(Object key, Object value) {
        return write().put(key, value);
    }

    @Override
    public Object remove(Object key) {
        // Removing a key that is absent leaves the origin uncopied and returns null.
        return read().containsKey(key) ? write().remove(key) : null;
    }

    @Override
    public void clear() {
        // Clearing a map that is already empty does not trigger a copy.
        if (!read().isEmpty()) write().clear();
    }

    @Override
    public Object get(Object key) {
        return read().get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return read().containsKey(key);
    }

    @Override
    public Set entrySet() {
        // entrySet always copies first, because callers may change the map through the set or its
        // entries.
        return write().entrySet();
    }

    @Override
    public int size() {
        return read().size();
    }
}
