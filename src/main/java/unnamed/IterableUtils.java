/*
 * Iterable helpers: a size hint for sizing new collections, and a joinToString that passes every
 * argument on to ListUtils unchanged.
 */
package unnamed;

import java.util.Collection;

/** Iterable helpers. */
public final class IterableUtils {
    private IterableUtils() {
    }

    /** The size of a collection, or defaultSize for other iterables (a capacity hint). */
    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        // Non-collections are not iterated, so a lazy iterable always yields defaultSize.
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }

    /** Kotlin's joinToString under the name the class diagram's member formatting calls ({@link ListUtils#joinToString}). (s6) */
    public static String joinToString(Iterable items, String separator, String prefix, String postfix, Object transform, int mask) {
        return ListUtils.joinToString(items, separator, prefix, postfix, transform, mask);
    }
}
