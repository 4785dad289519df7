/*
 * Descending comparator over Number values, shared as a single instance.
 */
package unnamed;

import java.util.Comparator;

/** Orders list indices from the highest to the lowest, so removing them one by one keeps the others valid. */
public final class IndexComparator implements Comparator<Object> {
    public static final IndexComparator INSTANCE = new IndexComparator();

    private IndexComparator() {
    }

    @Override
    public int compare(Object a, Object b) {
        // The arguments are swapped to reverse the order: compare(2, 5) is positive, so 5 sorts
        // before 2. Values that are not Numbers throw ClassCastException.
        return Integer.compare(((Number) b).intValue(), ((Number) a).intValue());
    }
}
