/*
 * A list that is always empty: size is 0, get throws for every index, and AbstractList builds
 * iteration, equals and the rest on these two methods.
 */
package unnamed;

import java.util.AbstractList;

/** An empty, immutable list value (EmptyValue.INSTANCE is the one instance): a command's options when it has none. */
public abstract class BaseValue extends AbstractList<Object> implements java.util.RandomAccess {
    @Override
    public final Object get(int index) {
        throw new IndexOutOfBoundsException("Empty value has no element at " + index);
    }

    @Override
    public final int size() {
        return 0;
    }
}
