/*
 * Presents a MapStorage either as its entry set (kind 0) or as its key set (any other kind),
 * working on the storage directly. Lookups use findIndex on the key. Size and emptiness come from
 * the storage, and iteration uses a MapIterator whose mode follows the kind. Adding is rejected.
 * Every removal path calls prepareModification on the storage before it searches or deletes.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class MapView extends AbstractCollectionBase {
    /**
     * 0 selects entry-set behaviour; every other value behaves as the key set.
     */
    public final int kind;
    public final MapStorage map;

    public MapView(MapStorage mapStorage, int i) {
        super(0);
        this.kind = i;
        this.map = mapStorage;
    }

    @Override
    public final boolean add(Object obj) {
        // Both views reject additions; the entry view first fails with ClassCastException on a
        // non-entry or NullPointerException on null.
        switch (this.kind) {
            case 0:
                ((Map.Entry) obj).getClass();
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        // A null collection fails with NullPointerException before the
        // UnsupportedOperationException.
        switch (this.kind) {
            case 0:
                collection.getClass();
                throw new UnsupportedOperationException();
            default:
                collection.getClass();
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        int i = this.kind;
        MapStorage mapStorage = this.map;
        // An entry counts as contained only when its key is found and the stored value at that
        // index equals the entry's value, nulls comparing equal: with a mapped to 1, entry a=2
        // gives false.
        switch (i) {
            case 0:
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                mapStorage.getClass();
                int index = mapStorage.findIndex(entry.getKey());
                if (index < 0) {
                    return false;
                }
                Object[] values = mapStorage.values;
                values.getClass();
                return Intrinsics.areEqual(values[index], entry.getValue());
            default:
                // The key view needs only containsKey on the storage.
                return mapStorage.containsKey(obj);
        }
    }

    @Override
    public boolean containsAll(Collection collection) {
        switch (this.kind) {
            case 0:
                collection.getClass();
                // The entry view delegates the whole check to containsAllEntries.
                return this.map.containsAllEntries(collection);
            default:
                // The key view uses the inherited containsAll.
                return super.containsAll(collection);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return this.map.isEmpty();
            default:
                return this.map.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        int i = this.kind;
        MapStorage mapStorage = this.map;
        // The iterator's mode follows the kind: 0 for the entry view, 1 for all others.
        switch (i) {
            case 0:
                mapStorage.getClass();
                return new MapIterator(mapStorage, 0);
            default:
                mapStorage.getClass();
                return new MapIterator(mapStorage, 1);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        int i = this.kind;
        MapStorage mapStorage = this.map;
        switch (i) {
            case 0:
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    mapStorage.getClass();
                    // prepareModification runs before the lookup, even when nothing ends up
                    // removed.
                    mapStorage.prepareModification();
                    int index = mapStorage.findIndex(entry.getKey());
                    // Removal needs both key and value to match; a matching key with a different
                    // value leaves the map unchanged and returns false.
                    if (index >= 0) {
                        Object[] values = mapStorage.values;
                        values.getClass();
                        if (Intrinsics.areEqual(values[index], entry.getValue())) {
                            mapStorage.removeAt(index);
                            return true;
                        }
                    }
                }
                return false;
            default:
                mapStorage.prepareModification();
                // The key view removes the entry with that key, whatever its value.
                int index = mapStorage.findIndex(obj);
                if (index < 0) {
                    return false;
                }
                mapStorage.removeAt(index);
                return true;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        int i = this.kind;
        MapStorage mapStorage = this.map;
        switch (i) {
            case 0:
                collection.getClass();
                // After prepareModification, bulk removal and retention are left to the inherited
                // implementation.
                mapStorage.prepareModification();
                return super.removeAll(collection);
            default:
                collection.getClass();
                mapStorage.prepareModification();
                return super.removeAll(collection);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        int i = this.kind;
        MapStorage mapStorage = this.map;
        switch (i) {
            case 0:
                collection.getClass();
                mapStorage.prepareModification();
                return super.retainAll(collection);
            default:
                collection.getClass();
                mapStorage.prepareModification();
                return super.retainAll(collection);
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                // Both views report the storage's size field, since each entry has exactly one
                // key.
                return this.map.size;
            default:
                return this.map.size;
        }
    }
}
