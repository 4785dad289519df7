/*
 * Static list helpers in which concat builds on the other two: it presizes its result with
 * collectionSizeOrDefault and fills it through addAll.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** Collection helpers (kotlin addAll / plus / collectionSizeOrDefault). */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    /** Adds every item to target; true when target changed. */
    public static boolean addAll(Collection target, Iterable items) {
        // A Collection goes through the target's bulk addAll; any other Iterable is added one item
        // at a time, changed staying true once any add succeeded.
        if (items instanceof Collection) return target.addAll((Collection) items);
        boolean changed = false;
        for (Object item : items) changed |= target.add(item);
        return changed;
    }

    /** The size of items when it is a Collection, else defaultSize. */
    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }

    /** A new list of first's elements followed by second's. */
    public static ArrayList concat(Collection first, Iterable second) {
        // Capacity is only a hint: a non-Collection second counts as 10, e.g. a 3-element first
        // plus such a second starts at 13 and grows as needed.
        ArrayList result = new ArrayList(first.size() + collectionSizeOrDefault(second, 10));
        result.addAll(first);
        addAll(result, second);
        return result;
    }
}
