/*
 * Holds one size-hint helper: a Collection's own size, or the caller's default for any other
 * Iterable, without iterating, the same as CollectionUtils.collectionSizeOrDefault.
 */
package unnamed;

import java.util.Collection;

/** Kotlin collection helpers under the name some files call them by. Members are added by whoever needs one. */
public final class CollectionsJava {
    private CollectionsJava() {
    }

    /** The size of iterable when it is a Collection, otherwise defaultSize (Kotlin's collectionSizeOrDefault). */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
