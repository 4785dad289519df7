/*
 * Collects the non-null entries of an array into a new list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Array helpers (grab-bag). Members are added by whoever needs one. */
public class ArrayHelpers {
    public ArrayHelpers() {
    }

    /** The non-null elements in order (Kotlin listOfNotNull(...)). */
    public static ArrayList listOfNotNull(Object[] elements) {
        // The list is presized to the full array length, even when some entries are null and will
        // be skipped.
        ArrayList list = new ArrayList(elements.length);
        for (Object e : elements) {
            if (e != null) {
                list.add(e);
            }
        }
        return list;
    }
}
