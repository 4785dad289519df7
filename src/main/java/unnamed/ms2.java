/*
 * c() flips a one-way flag. From then on put, remove and clear each check that flag and throw
 * UnsupportedOperationException, while reads behave as in any LinkedHashMap.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Kotlin's map builder (buildMap): put while building, then {@link #c()} makes it read-only. Keeps
 * insertion order.
 */
public class ms2 extends LinkedHashMap<Object, Object> {
    /**
     * Starts false, and nothing in this class sets it back.
     */
    private boolean built;

    public ms2() {
    }

    /** Ends building: the map is read-only from now on. */
    public ms2 c() {
        // Returns this, so the map that was built and the read-only result are the same object.
        built = true;
        return this;
    }

    @Override
    public Object put(Object key, Object value) {
        if (built) {
            throw new UnsupportedOperationException("read-only map");
        }
        return super.put(key, value);
    }

    @Override
    public Object remove(Object key) {
        if (built) {
            throw new UnsupportedOperationException("read-only map");
        }
        return super.remove(key);
    }

    @Override
    public void clear() {
        if (built) {
            throw new UnsupportedOperationException("read-only map");
        }
        super.clear();
    }
}
