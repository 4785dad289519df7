/*
 * Index helpers over a List: counting back from the end, and a bounds-checked get that returns
 * null instead of throwing.
 */
package unnamed;

import java.util.List;

/** Static list access helpers. Members are added by whoever needs one. */
public final class ListAccess {
    private ListAccess() {
    }

    /** The element n places from the end (1 = last, 2 = the one before it); IndexOutOfBounds when the list is shorter. */
    public static Object fromEnd(int n, List list) {
        // n of 1 reads index size-1; an n of 0 or one larger than size gives an index outside the
        // list, and List.get throws.
        return list.get(list.size() - n);
    }

    /** Kotlin getOrNull: the element at index, or null outside the list. */
    public static Object getOrNull(int index, List list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
