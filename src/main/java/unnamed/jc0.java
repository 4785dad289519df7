package unnamed;

import java.util.Collection;

/**
 * Short-named grab-bag of collection helpers (kotlin collections functions); owners add the
 * members their files call.
 */
public final class jc0 {
    private jc0() {
    }

    /** The size of iterable when it is a Collection, else defaultSize (collectionSizeOrDefault). */
    public static int w(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
