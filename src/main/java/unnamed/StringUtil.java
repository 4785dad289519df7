/*
 * Holds a null-safe string equality test built on Objects.equals: two nulls are equal, and a null
 * never equals a string.
 */
package unnamed;

import java.util.Objects;

/** String helpers. Grab-bag: add members by insertion. */
public final class StringUtil {
    private StringUtil() {
    }

    /** Null-safe equality of two strings (Kotlin's ==). */
    public static boolean textEquals(String first, String second) {
        return Objects.equals(first, second);
    }
}
