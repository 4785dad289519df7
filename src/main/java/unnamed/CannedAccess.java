/*
 * sizeHint returns a Collection's size and the fallback for any other Iterable, including null.
 * failOverflow always throws ArithmeticException.
 */
package unnamed;

import java.util.Collection;

/** Kotlin collection internals (s7): collectionSizeOrDefault and the index-overflow failure. */
public final class CannedAccess {
    private CannedAccess() {
    }

    public static int sizeHint(Iterable items, int fallback) {
        return items instanceof Collection ? ((Collection) items).size() : fallback;
    }

    public static void failOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
