/*
 * An inclusive int range that can also be iterated; iteration is handed to IndexIterator, and
 * equality treats every empty range as the same value.
 */
package unnamed;

import java.util.Iterator;

/** The ints first..last, stepping by 1 (Kotlin's IntProgression). */
public class IntSpan implements Iterable<Integer>, IntProgression {
    public final int first;
    public final int last;

    public IntSpan(int first, int last) {
        this.first = first;
        this.last = last;
    }

    public boolean isEmpty() {
        return first > last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IndexIterator(first, last); // IntSpanIterator under the name some layouts cast to (diagram2)
    }

    @Override
    public boolean equals(Object other) {
        // Any two empty spans are equal whatever their bounds, so 5..2 equals 9..0; nonempty spans
        // must match at both ends.
        return other instanceof IntSpan && (isEmpty() && ((IntSpan) other).isEmpty()
                || first == ((IntSpan) other).first && last == ((IntSpan) other).last);
    }

    @Override
    public int hashCode() {
        // Every empty span hashes to -1, so equal empty spans share a hash; 1..3 gives 31 + 3 =
        // 34.
        return isEmpty() ? -1 : 31 * first + last;
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
