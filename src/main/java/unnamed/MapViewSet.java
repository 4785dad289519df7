/*
 * Backs every Set method with the zv4 map held here, and kind picks which part of each entry a
 * method works on. Lookups, size, clear and single removals go straight to the map's own methods,
 * and iteration hands the entry set of map.f().c to kz4. add and addAll never return normally.
 * removeAll by value and every retainAll run a loop instead: read a snapshot and a counter under a
 * lock on kt0.t, remove keys from a builder of that snapshot, then commit through zv4.d under a
 * lock on mv4.c, and repeat until the commit succeeds.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Set view over a map: kind 0 holds its entries, kind 1 its keys, any other kind its values.
 */
public final class MapViewSet implements Set, j82 {
    /**
     * Any value other than 0 or 1 takes the default branch of every switch, so it behaves as the
     * values view.
     */
    public final int kind;
    /**
     * Together with kind, the only state here; the view keeps no copy, so every method reads or
     * edits this map directly.
     */
    public final zv4 map;

    public MapViewSet(zv4 map, int kind) {
        this.kind = kind;
        this.map = map;
    }

    /**
     * Removes every entry whose key is not in collection and reports whether any was removed; it
     * is the keys branch of retainAll and shares its loop with the value branches of removeAll and
     * retainAll.
     */
    private final boolean retainKeys(Collection collection) {
        Set kept = ic0.V0((Iterable) collection);
        zv4 map = this.map;
        boolean result = false;
        boolean committed;
        do {
            do3 snapshot;
            int startModification;
            // Takes the record's c and d together inside one synchronized block, so the snapshot
            // and the counter passed to the commit come from the same read.
            synchronized (kt0.t) {
                yv4 record = map.a;
                yv4 current = (yv4) mv4.h(record);
                snapshot = current.c;
                startModification = current.d;
            }
            // Removals go to the builder made by snapshot.g(); the map itself is changed only by
            // the commit further down.
            go3 builder = snapshot.g();
            Iterator iterator = map.b.iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (!kept.contains(entry.getKey())) {
                    builder.remove(entry.getKey());
                    result = true;
                }
            }
            do3 updated = builder.g();
            // When q42.o holds for the built result and the snapshot, nothing was removed on this
            // pass and the method returns without attempting a commit.
            if (q42.o(updated, snapshot)) {
                return result;
            }
            yv4 stateRecord = map.a;
            gv4 mutation;
            // The counter read with the snapshot is handed to zv4.d; if it reports no commit, the
            // loop rereads the record, rebuilds and tries again.
            synchronized (mv4.c) {
                mutation = mv4.j();
                committed = zv4.d(map, (yv4) mv4.w(stateRecord, map, mutation), startModification, updated);
            }
            // mv4.n gets the mutation from mv4.j only after the mv4.c lock is released, and runs
            // on every pass whether or not the commit went through.
            mv4.n(mutation, map);
        } while (!committed);
        return result;
    }

    /**
     * No view accepts additions: each branch calls kt0.V() and then throw null, which raises
     * NullPointerException if kt0.V() returns.
     */
    @Override
    public final boolean add(Object o) {
        switch (kind) {
            case 0:
                kt0.V();
                throw null;
            case 1:
                kt0.V();
                throw null;
            default:
                kt0.V();
                throw null;
        }
    }

    /**
     * Same as add for every kind, so no element of collection is ever added.
     */
    @Override
    public final boolean addAll(Collection collection) {
        switch (kind) {
            case 0:
                kt0.V();
                throw null;
            case 1:
                kt0.V();
                throw null;
            default:
                kt0.V();
                throw null;
        }
    }

    /**
     * Clearing any of the three views empties the whole backing map.
     */
    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object o) {
        zv4 map = this.map;
        switch (kind) {
            case 0:
                // Accepts only Map.Entry objects and turns away those that are f82 without also
                // being h82; the entry matches when q42.o holds for the map's value at its key and
                // the entry's value.
                if (o instanceof Map.Entry && (!(o instanceof f82) || o instanceof h82)) {
                    Map.Entry entry = (Map.Entry) o;
                    return q42.o(map.get(entry.getKey()), entry.getValue());
                }
                return false;
            case 1:
                return map.containsKey(o);
            default:
                return map.containsValue(o);
        }
    }

    @Override
    public final boolean containsAll(Collection collection) {
        zv4 map = this.map;
        Iterable iterable = (Iterable) collection;
        switch (kind) {
            case 0:
                {
                    // An empty collection gives true at once, as in every kind; otherwise the
                    // first item failing the membership test ends the walk with false.
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        Iterator iterator = iterable.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                return true;
                            }
                        } while (contains((Map.Entry) iterator.next()));
                        return false;
                    }
                    return true;
                }
            case 1:
                {
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        Iterator iterator = iterable.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                return true;
                            }
                        } while (map.containsKey(iterator.next()));
                        return false;
                    }
                    return true;
                }
            default:
                {
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        Iterator iterator = iterable.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                return true;
                            }
                        } while (map.containsValue(iterator.next()));
                        return false;
                    }
                    return true;
                }
        }
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        zv4 map = this.map;
        switch (kind) {
            case 0:
                // All three kinds iterate the same entry set of map.f().c; only the last kz4
                // argument, 0, 1 or 2, differs between them.
                return new kz4(map, ((kx1) map.f().c.entrySet()).iterator(), 0);
            case 1:
                return new kz4(map, ((kx1) map.f().c.entrySet()).iterator(), 1);
            default:
                return new kz4(map, ((kx1) map.f().c.entrySet()).iterator(), 2);
        }
    }

    @Override
    public final boolean remove(Object o) {
        zv4 map = this.map;
        switch (kind) {
            case 0:
                // Entries pass the same type filter as contains, and the result is true only when
                // map.remove of the entry's key gives a non-null value.
                return o instanceof Map.Entry && (!(o instanceof f82) || o instanceof h82)
                        && map.remove(((Map.Entry) o).getKey()) != null;
            case 1:
                return map.remove(o) != null;
            default:
                {
                    // removes the first entry holding this value
                    Iterator iterator = map.b.iterator();
                    Object found;
                    // The scan stops at the first entry whose value matches o under q42.o; if the
                    // iterator runs out, found is set to null.
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!q42.o(((Map.Entry) found).getValue(), o));
                    Map.Entry entry = (Map.Entry) found;
                    // Only that one key is removed, so other keys holding the same value stay in
                    // the map.
                    if (entry != null) {
                        map.remove(entry.getKey());
                        return true;
                    }
                    return false;
                }
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        boolean result = false;
        switch (kind) {
            case 0:
                {
                    Iterator iterator = collection.iterator();
                    // The labelled continue fires only while nothing has been removed and just
                    // resets removed to the false it already holds; the shared iterator keeps its
                    // place, so every item is tried. For items a and b where only b is a key, a
                    // gives null and continues, b gives a value, and the result is true.
                    entries: while (true) {
                        boolean removed = false;
                        while (iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            if (this.map.remove(entry.getKey()) == null && !removed) {
                                continue entries;
                            }
                            removed = true;
                        }
                        return removed;
                    }
                }
            case 1:
                {
                    Iterator iterator = ((Iterable) collection).iterator();
                    keys: while (true) {
                        boolean removed = false;
                        while (iterator.hasNext()) {
                            Object key = iterator.next();
                            // Same loop as the entries branch, but each item is used as the key
                            // itself instead of an entry's key.
                            if (this.map.remove(key) == null && !removed) {
                                continue keys;
                            }
                            removed = true;
                        }
                        return removed;
                    }
                }
            default:
                {
                    // Values to drop are gathered into a Set by ic0.V0, then every entry whose
                    // value it contains is removed from the builder in the same commit loop as
                    // retainKeys.
                    Set values = ic0.V0((Iterable) collection);
                    zv4 map = this.map;
                    boolean committed;
                    do {
                        do3 snapshot;
                        int startModification;
                        synchronized (kt0.t) {
                            yv4 record = map.a;
                            yv4 current = (yv4) mv4.h(record);
                            snapshot = current.c;
                            startModification = current.d;
                        }
                        go3 builder = snapshot.g();
                        Iterator iterator = map.b.iterator();
                        while (iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            if (values.contains(entry.getValue())) {
                                builder.remove(entry.getKey());
                                result = true;
                            }
                        }
                        do3 updated = builder.g();
                        if (q42.o(updated, snapshot)) {
                            return result;
                        }
                        yv4 stateRecord = map.a;
                        gv4 mutation;
                        synchronized (mv4.c) {
                            mutation = mv4.j();
                            committed = zv4.d(map, (yv4) mv4.w(stateRecord, map, mutation), startModification, updated);
                        }
                        mv4.n(mutation, map);
                    } while (!committed);
                    return result;
                }
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        boolean result = false;
        switch (kind) {
            case 0:
                {
                    Iterable iterable = (Iterable) collection;
                    // Given entries are copied into a key-to-value map with at least 16 slots; a
                    // repeated key keeps its last value, so for (k,1) then (k,2) a map entry from
                    // k to 1 is dropped.
                    int capacity = vs2.H(jc0.w(iterable, 10));
                    LinkedHashMap retained = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                    for (Map.Entry entry : (Iterable<Map.Entry>) iterable) {
                        retained.put(entry.getKey(), entry.getValue());
                    }
                    zv4 map = this.map;
                    boolean committed;
                    do {
                        do3 snapshot;
                        int startModification;
                        synchronized (kt0.t) {
                            yv4 record = map.a;
                            yv4 current = (yv4) mv4.h(record);
                            snapshot = current.c;
                            startModification = current.d;
                        }
                        go3 builder = snapshot.g();
                        Iterator iterator = map.b.iterator();
                        while (iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            // An entry stays only when its key is in retained and q42.o holds for
                            // the retained value and the map's value; every other entry is removed
                            // from the builder.
                            if (retained.containsKey(entry.getKey()) && q42.o(retained.get(entry.getKey()), entry.getValue())) {
                                continue;
                            }
                            builder.remove(entry.getKey());
                            result = true;
                        }
                        do3 updated = builder.g();
                        if (q42.o(updated, snapshot)) {
                            return result;
                        }
                        yv4 stateRecord = map.a;
                        gv4 mutation;
                        synchronized (mv4.c) {
                            mutation = mv4.j();
                            committed = zv4.d(map, (yv4) mv4.w(stateRecord, map, mutation), startModification, updated);
                        }
                        mv4.n(mutation, map);
                    } while (!committed);
                    return result;
                }
            case 1:
                return retainKeys(collection);
            default:
                {
                    // Mirror of the values branch of removeAll: entries whose value is not among
                    // the given values are removed.
                    Set values = ic0.V0((Iterable) collection);
                    zv4 map = this.map;
                    boolean committed;
                    do {
                        do3 snapshot;
                        int startModification;
                        synchronized (kt0.t) {
                            yv4 record = map.a;
                            yv4 current = (yv4) mv4.h(record);
                            snapshot = current.c;
                            startModification = current.d;
                        }
                        go3 builder = snapshot.g();
                        Iterator iterator = map.b.iterator();
                        while (iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            if (!values.contains(entry.getValue())) {
                                builder.remove(entry.getKey());
                                result = true;
                            }
                        }
                        do3 updated = builder.g();
                        if (q42.o(updated, snapshot)) {
                            return result;
                        }
                        yv4 stateRecord = map.a;
                        gv4 mutation;
                        synchronized (mv4.c) {
                            mutation = mv4.j();
                            committed = zv4.d(map, (yv4) mv4.w(stateRecord, map, mutation), startModification, updated);
                        }
                        mv4.n(mutation, map);
                    } while (!committed);
                    return result;
                }
        }
    }

    @Override
    public final int size() {
        // Each view's size is the map's size, since every entry has exactly one key and one value.
        return this.map.size();
    }

    @Override
    public final Object[] toArray() {
        return of5.d0(this);
    }

    @Override
    public final Object[] toArray(Object[] os) {
        return of5.e0(this, os);
    }
}
