/*
 * Iterates the integers from first to last inclusive in steps of step. next boxes each value, and
 * remove is refused.
 */
package unnamed;

import java.util.Iterator;

public final class IntRangeIterator implements Iterator, ReadOnlyMarker {
    public final int step;
    public final int last;
    public boolean more;
    public int current;

    /**
     * A positive step needs first <= last, and a zero or negative step needs first >= last;
     * otherwise the iterator starts exhausted.
     */
    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean hasElements = false;
        if (step <= 0 ? first >= last : first <= last) {
            hasElements = true;
        }
        this.more = hasElements;
        this.current = !hasElements ? last : first;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.more;
    }

    @Override // java.util.Iterator
    public final Object next() {
        return Integer.valueOf(nextInt());
    }

    /**
     * Returns current and advances until current equals last, which is returned once before more
     * turns false. For example, 1, 5, 2 yields 1, 3, 5. A further call goes to Logger2.fail.
     */
    public final int nextInt() {
        int value = this.current;
        if (value != this.last) {
            this.current = this.step + value;
            return value;
        }
        if (!this.more) {
            Logger2.fail();
            return 0;
        }
        this.more = false;
        return value;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
