package unnamed;

import java.util.Collection;

/** Iterable helpers. */
public final class IterableUtils {
    private IterableUtils() {
    }

    /** The size of a collection, or defaultSize for other iterables (a capacity hint). */
    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }
}
