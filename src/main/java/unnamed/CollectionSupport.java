/*
 * Two small static helpers, one for sizing an Iterable and one for making a single-item list.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Collection helpers of the incremental math parser. */
public final class CollectionSupport {
    private CollectionSupport() {
    }

    public static int sizeOrDefault(Iterable items, int defaultSize) {
        // Only a Collection reports its size; any other Iterable gets defaultSize without being
        // iterated.
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }

    public static List listOf(Object item) {
        // The list holds exactly one element; add or set on it throws
        // UnsupportedOperationException.
        return Collections.singletonList(item);
    }
}
