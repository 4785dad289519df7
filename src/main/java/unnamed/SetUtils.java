/*
 * Builds an insertion-ordered set from an array.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/** Set helpers (Kotlin's setOf). */
public final class SetUtils {
    private SetUtils() {
    }

    public static Set setOf(Object[] items) {
        // Keeps first-seen order and drops duplicates, so {a, b, a} gives [a, b]. The result is a
        // mutable LinkedHashSet.
        return new LinkedHashSet(Arrays.asList(items));
    }
}
