/*
 * Backs a read-only List with a plain array. AbstractList supplies iteration, equality and hashing
 * from get and size, and the inherited add and set throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * An immutable list held in one array (a persistent vector's flat form): {@link #items} is never
 * changed after construction. {@link #empty} is the shared empty one.
 */
public final class SmallItemVector extends AbstractList<Object> implements ImmutableItems, RandomAccess {
    /**
     * One shared instance of size zero; its array has no elements, so nothing in it can be
     * altered.
     */
    public static final SmallItemVector empty = new SmallItemVector(new Object[0]);

    public final Object[] items;

    /** A vector of items (the array is taken over: the caller must not change it afterwards). */
    public SmallItemVector(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        // The explicit bounds check gives a message with both numbers, for example "index: 3,
        // size: 3" for a three-item vector.
        if (index < 0 || index >= items.length) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + items.length);
        }
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
