/*
 * Yields first through last one at a time, ending with last itself; the hasMore flag it reads and
 * sets is inherited from ArrayGapBuffer.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks the ints of an {@link IntSpan} (Kotlin's IntProgressionIterator); hasMore = hasNext. */
public class IntSpanIterator extends ArrayGapBuffer implements Iterator<Integer> {
    private final int last;
    private int next;

    public IntSpanIterator(int first, int last) {
        this.last = last;
        this.hasMore = first <= last;
        // For an empty span next starts at last, so the first nextInt meets value == last with
        // hasMore false and throws.
        this.next = hasMore ? first : last;
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    public int nextInt() {
        int value = next;
        // Comparing with last before incrementing means next never steps past last, so a span
        // ending at Integer.MAX_VALUE does not overflow; 1..3 yields 1, 2, 3.
        if (value == last) {
            if (!hasMore) {
                throw new NoSuchElementException();
            }
            hasMore = false;
        } else {
            next++;
        }
        return value;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}
