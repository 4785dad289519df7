/*
 * Counts by walking the whole iterable once, so a one-shot source is used up.
 */
package unnamed;

/** Sequence helpers (Kotlin's SequencesKt). Grab-bag: add members by insertion. */
public final class SequenceUtil {
    private SequenceUtil() {
    }

    /** The number of elements. */
    public static int count(Iterable elements) {
        int count = 0;
        // An empty iterable gives 0; the cast only adjusts generics.
        for (Object ignored : (Iterable<?>) elements) {
            count++;
        }
        return count;
    }
}
