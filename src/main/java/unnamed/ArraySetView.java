/*
 * Collection view over an indexed array-backed set storage. Reads and removals go straight to the
 * storage through indexOf, valueAt, removeAt and size, so any change made through the view changes
 * the storage. add and addAll always throw UnsupportedOperationException.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class ArraySetView implements Collection {
    public final vo backingSet;

    public ArraySetView(vo arraySet) {
        this.backingSet = arraySet;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.backingSet.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        // A negative index from indexOf means the element is absent.
        return this.backingSet.indexOf(obj) >= 0;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return this.backingSet.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        // Iteration is handed to ElementIterator over the same storage.
        return new ElementIterator(this.backingSet, 1);
    }

    @Override
    public final boolean remove(Object obj) {
        ArraySetStorage arraySetStorage = this.backingSet;
        int indexOf = arraySetStorage.indexOf(obj);
        if (indexOf < 0) {
            return false;
        }
        // The element is removed by its position, after its index was found.
        arraySetStorage.removeAt(indexOf);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        boolean z = false;
        ArraySetStorage arraySetStorage = this.backingSet;
        int i = arraySetStorage.size;
        int i2 = 0;
        while (i2 < i) {
            if (collection.contains(arraySetStorage.valueAt(i2))) {
                arraySetStorage.removeAt(i2);
                // The index is stepped back and the cached size reduced, so the next pass checks
                // the same index again and the loop ends one slot earlier per removal; for [a,b,c]
                // with {a,b} the checks run at index 0, 0, 0 and stop.
                i2--;
                i--;
                z = true;
            }
            i2++;
        }
        return z;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        boolean z = false;
        ArraySetStorage arraySetStorage = this.backingSet;
        int i = arraySetStorage.size;
        int i2 = 0;
        while (i2 < i) {
            if (!collection.contains(arraySetStorage.valueAt(i2))) {
                arraySetStorage.removeAt(i2);
                // The same step-back as removeAll, with the test inverted, so elements missing
                // from the collection are dropped.
                i2--;
                i--;
                z = true;
            }
            i2++;
        }
        return z;
    }

    @Override
    public final int size() {
        return this.backingSet.size;
    }

    @Override
    public final Object[] toArray() {
        ArraySetStorage arraySetStorage = this.backingSet;
        Object[] objArr = new Object[arraySetStorage.size];
        int i = 0;
        int i2 = arraySetStorage.size;
        while (i < i2) {
            objArr[i] = arraySetStorage.valueAt(i);
            i++;
        }
        return objArr;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        ArraySetStorage arraySetStorage = this.backingSet;
        int i = arraySetStorage.size;
        Object[] newArray = array;
        // A too-small array is replaced by a new one of the same component type and exact size; a
        // large enough one is filled in place.
        if (array.length < i) {
            newArray = (Object[]) Array.newInstance(array.getClass().getComponentType(), i);
        }

        for(int index = 0; index < i; ++index) {
            newArray[index] = arraySetStorage.valueAt(index);
        }

        // As the Collection contract asks, the slot after the last element is set to null. For
        // size 2 and a passed array of length 5, indices 0 and 1 get elements, index 2 gets null,
        // and 3 and 4 stay untouched.
        if (newArray.length > i) {
            newArray[i] = null;
        }

        return newArray;
    }
}
