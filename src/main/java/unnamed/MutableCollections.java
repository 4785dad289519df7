/*
 * Static helper that forwards addAll(target, items) to ListUtils and returns its result unchanged.
 */
package unnamed;

import java.util.Collection;

/** Kotlin's MutableCollection.addAll(Iterable). */
public final class MutableCollections {
    private MutableCollections() {
    }

    public static boolean addAll(Collection target, Iterable items) {
        return ListUtils.addAll(target, items);
    }
}
