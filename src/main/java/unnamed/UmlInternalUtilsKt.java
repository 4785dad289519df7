/*
 * Copies a String array into a new ArrayList, dropping null entries and keeping the order of the
 * rest. Example: {"a", null, "b"} gives [a, b].
 */
package unnamed;

import java.util.ArrayList;

/** List builders of the UML layouts. Grab-bag: add members by insertion. */
public final class UmlInternalUtilsKt {
    private UmlInternalUtilsKt() {
    }

    /** The non-null items in order (Kotlin's listOfNotNull, as a mutable ArrayList). */
    public static ArrayList<String> asList(String[] items) {
        // The array length is used as the initial capacity, an upper bound on the result size.
        ArrayList<String> out = new ArrayList<String>(items.length);
        for (String item : items) {
            if (item != null) {
                out.add(item);
            }
        }
        return out;
    }
}
