/*
 * last throws NoSuchElementException for an empty list and otherwise reads the final index. toList
 * copies the collection into a new ArrayList and wraps it read-only, so later changes to the
 * source do not show in the result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

/** Kotlin collection helpers under this name: last(list), toList(collection) (a read-only copy). */
public final class UnmodifiableCollectionsKt {
    private UnmodifiableCollectionsKt() {
    }

    public static Object last(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    public static List toList(Collection collection) {
        return Collections.unmodifiableList(new ArrayList(collection));
    }
}
