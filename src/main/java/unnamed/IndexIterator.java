/*
 * Adds no behaviour; all iteration over first..last comes from IntSpanIterator.
 */
package unnamed;

/** The iterator of an int range under the name some layouts cast it to; see {@link IntSpanIterator}. */
public class IndexIterator extends IntSpanIterator {
    public IndexIterator(int first, int last) {
        super(first, last);
    }
}
