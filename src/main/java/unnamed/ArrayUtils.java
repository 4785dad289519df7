/*
 * Collects the non-null entries of an array into a new list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Array helpers (Kotlin's ArraysKt). Members are added by whoever needs one. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** The non-null items in order (Kotlin's filterNotNull). */
    public static List filterNotNull(Object[] items) {
        // A fresh ArrayList is built on every call, so callers may modify the result freely.
        List out = new ArrayList();
        for (Object o : items) {
            if (o != null) {
                out.add(o);
            }
        }
        return out;
    }
}
