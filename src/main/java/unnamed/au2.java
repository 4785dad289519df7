/*
 * Presents another list as read-only, either mirrored or in order, without copying it. get maps
 * indexes onto the delegate, size is the delegate's own, and changes to the delegate show through
 * at once. Reversed iteration uses ad4 over the delegate's own list iterator.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

/**
 * A read-only list view of another list: reversed (new au2(list), Kotlin's asReversed; its
 * iterator is an ad4 walking the list backwards) or in order (new au2(list, false), e.g. a match's
 * group values, index 0 the whole match).
 */
public class au2 extends AbstractList<Object> {
    public final List delegate;
    public final boolean reversed;

    public au2(List delegate) {
        this(delegate, true);
    }

    public au2(List delegate, boolean reversed) {
        this.delegate = delegate;
        this.reversed = reversed;
    }

    @Override
    public Object get(int index) {
        // With size 4, index 0 reads delegate[3] and index 3 reads delegate[0]. An out-of-range
        // index reaches delegate.get mirrored and fails there.
        return reversed ? delegate.get(delegate.size() - 1 - index) : delegate.get(index);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public Iterator<Object> iterator() {
        // Reversed iteration steps the delegate's own iterator backwards instead of calling get
        // per element, which avoids repeated lookups on lists without fast random access.
        return reversed ? new ad4(delegate.listIterator(delegate.size())) : super.iterator();
    }
}
