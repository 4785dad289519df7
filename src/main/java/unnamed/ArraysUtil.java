/*
 * Builds an insertion-ordered set from an array, dropping duplicates.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** Array helpers (grab-bag). Members are added by whoever needs one. */
public class ArraysUtil {
    public ArraysUtil() {
    }

    /** The elements as an insertion-ordered set (Kotlin setOf(...)). */
    public static Set toSet(Object[] elements) {
        // The initial capacity is at least 16 and twice the element count. For 10 elements that
        // gives 20, which holds them all under the default load factor without rehashing.
        LinkedHashSet set = new LinkedHashSet(Math.max(16, elements.length * 2));
        for (Object e : elements) {
            set.add(e);
        }
        return set;
    }
}
