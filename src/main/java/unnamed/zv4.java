/*
 * Keeps a snapshot-aware map: every query goes through f, which reports the read to StateTracking
 * and fetches the current record, and every write goes through mutate, which copies the map into a
 * builder, applies the change and loops until d commits it against an unchanged modification
 * count. The entry, key and value sets are MapViewSet objects made once and told apart by 0, 1 and
 * 2.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * A map state (Compose SnapshotStateMap under its short name; mutableStateMapOf): the data is an
 * immutable map in record a; every read is observed, every change makes a new map through a
 * builder and is committed with d(...) only if nobody changed the map meanwhile (else it is
 * tried again), then the readers are told. b, keys and values are live views.
 */
public class zv4 extends StateMap {
    public final yv4 a;
    public final MapViewSet b;
    private final MapViewSet keys;
    private final MapViewSet values;

    public zv4() {
        this.a = new yv4(mv4.j().g(), do3.EMPTY);
        this.b = new MapViewSet(this, 0);
        this.keys = new MapViewSet(this, 1);
        this.values = new MapViewSet(this, 2);
    }

    /** The current record, the read observed. */
    public yv4 f() {
        StateTracking.read(this);
        return (yv4) mv4.h(a);
    }

    @Override
    public yv4 readable() {
        return f();
    }

    /**
     * Commits newMap to the writable record if the modification count is still startModification;
     * false when another change came first (the caller tries again).
     */
    public static boolean d(zv4 map, yv4 writable, int startModification, do3 newMap) {
        synchronized (SnapshotState.LOCK) {
            // A count other than the one the caller started from means another commit got in
            // between; the record is then left untouched.
            if (writable.d != startModification) return false;
            writable.c = newMap;
            // Counts go up by one per commit: a change begun at count 4 leaves it at 5, so a
            // second writer that also read 4 fails and retries.
            writable.setModification(startModification + 1);
            return true;
        }
    }

    /** Applies change to a builder of the current map and commits it; returns change's result. */
    private Object mutate(java.util.function.Function<go3, Object> change) {
        while (true) {
            do3 before;
            int startModification;
            synchronized (SnapshotState.LOCK) {
                before = a.c;
                startModification = a.d;
            }
            go3 builder = before.g();
            Object result = change.apply(builder);
            do3 after = builder.g();
            // If the builder hands back the very same map object, nothing is committed and the
            // change's result is returned as is.
            if (after == before) return result;
            boolean committed;
            gv4 snapshot;
            // The writable record is fetched and d is tried while mv4.c is held; mv4.n runs only
            // after a successful commit, outside that lock.
            synchronized (mv4.c) {
                snapshot = mv4.j();
                committed = d(this, (yv4) mv4.w(a, this, snapshot), startModification, after);
            }
            // On a failed commit the loop starts over from a fresh read, so change runs again on a
            // new builder and must give the same outcome when run more than once.
            if (committed) {
                mv4.n(snapshot, this);
                return result;
            }
        }
    }

    @Override
    public int size() {
        return f().c.size();
    }

    @Override
    public boolean isEmpty() {
        return f().c.isEmpty();
    }

    @Override
    public boolean containsKey(Object key) {
        return f().c.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return f().c.containsValue(value);
    }

    @Override
    public Object get(Object key) {
        return f().c.get(key);
    }

    @Override
    public Object put(Object key, Object value) {
        return mutate(builder -> builder.put(key, value));
    }

    @Override
    public Object remove(Object key) {
        return mutate(builder -> builder.remove(key));
    }

    @Override
    public void putAll(Map m) {
        mutate(builder -> {
            builder.putAll(m);
            return null;
        });
    }

    @Override
    public void clear() {
        mutate(builder -> {
            builder.clear();
            return null;
        });
    }

    @Override
    public Set keySet() {
        return keys;
    }

    @Override
    public Collection values() {
        return values;
    }

    @Override
    public Set entrySet() {
        return b;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash delegate to the current immutable map, so a state map equals any Map
        // with the same entries.
        return o == this || (o instanceof Map && f().c.equals(o));
    }

    @Override
    public int hashCode() {
        return f().c.hashCode();
    }

    @Override
    public String toString() {
        return "SnapshotStateMap" + f().c;
    }
}
