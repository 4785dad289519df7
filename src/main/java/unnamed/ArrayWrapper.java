/*
 * Presents an array as a read-only List of the same length.
 */
package unnamed;

import java.util.AbstractList;

/** A read-only list view of an array (Kotlin's asList). */
public final class ArrayWrapper extends AbstractList {
    public final Object[] values;

    public ArrayWrapper(Object[] values) {
        // The array is kept, not copied, so later writes to it show through the list. Since set is
        // not overridden, writes through the list throw UnsupportedOperationException.
        this.values = values;
    }

    @Override
    public Object get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
