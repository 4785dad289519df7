/*
 * Wraps an insertion-ordered LinkedHashMap with a snapshot-state counter so that reads during
 * composition are observed. Every read (get, containsKey, size, getEntriesView) reads version to
 * subscribe the reader. Every real change bumps version, which notifies those readers: a put of a
 * different object, a remove of a present key, or a retainKeys call that drops something. All
 * public methods synchronize on the instance.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A map whose reads in a composition are observed (mutableStateMapOf): a change (put, remove)
 * recomposes whoever read it. Keeps insertion order.
 */
public final class ObservableMap {
    private final LinkedHashMap<Object, Object> map = new LinkedHashMap<>();
    private final SnapshotMutableState version = new SnapshotMutableState(0);

    public ObservableMap() {
    }

    public synchronized Object put(Object key, Object value) {
        Object previous = map.put(key, value);
        // Compares by reference, so putting an equal but distinct object still counts as a change,
        // while re-putting the same instance does not.
        if (previous != value) {
            changed();
        }
        return previous;
    }

    public synchronized Object remove(Object key) {
        // Checked first so that removing an absent key neither notifies nor gets confused with a
        // key mapped to null.
        if (!map.containsKey(key)) {
            return null;
        }
        Object previous = map.remove(key);
        changed();
        return previous;
    }

    public synchronized Object get(Object key) {
        // Read only to subscribe the caller to later changes; the counter's value itself is
        // ignored.
        version.getValue();
        return map.get(key);
    }

    public synchronized boolean containsKey(Object key) {
        version.getValue();
        return map.containsKey(key);
    }

    public synchronized int size() {
        version.getValue();
        return map.size();
    }

    /** The entries now (a read-only copy, in order). */
    public synchronized Set<Map.Entry<Object, Object>> getEntriesView() {
        version.getValue();
        // Copies the map before wrapping it, so later puts do not show through the returned set.
        return Collections.unmodifiableSet(new LinkedHashMap<>(map).entrySet());
    }

    /** Keeps only the entries whose key is in keys. */
    public synchronized void retainKeys(java.util.Collection<?> keys) {
        // retainAll returns true only when something was removed, so an unchanged map does not
        // notify.
        if (map.keySet().retainAll(keys)) {
            changed();
        }
    }

    private void changed() {
        // A read-modify-write on the counter; every caller already holds the monitor, so two
        // changes cannot lose an increment.
        version.setValue((Integer) version.getValue() + 1);
    }

    @Override
    public synchronized String toString() {
        return map.toString();
    }
}
