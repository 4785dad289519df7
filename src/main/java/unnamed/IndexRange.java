/*
 * Pure alias; the bounds and membership checks come unchanged from IntRangeValue.
 */
package unnamed;

/** A closed range of indices first..last (Kotlin's IntRange) under the name some files use. */
public class IndexRange extends IntRangeValue {
    public IndexRange(int first, int last) {
        super(first, last);
    }
}
