/*
 * One shared empty value: slicing at any index returns INSTANCE itself, and iteration is handed to
 * the shared EmptyIterator.INSTANCE.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements Sliceable, ElementSource {

    public static final EmptyIterable INSTANCE = new EmptyIterable();

    @Override
    public final Sliceable slice(int i) {
        return INSTANCE;
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
