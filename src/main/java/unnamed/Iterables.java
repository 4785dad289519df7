/*
 * Forwards sizeOrDefault to CollectionUtils.sizeOrDefault so callers can use this class name; it
 * adds no logic of its own.
 */
package unnamed;

/** Iterable helpers under the name the ER entity layout calls (DiagramRenderer3 13). */
public final class Iterables {
    private Iterables() {
    }

    /** The size of iterable when it is a Collection, else defaultSize (Kotlin's collectionSizeOrDefault). */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionUtils.sizeOrDefault(iterable, defaultSize);
    }
}
