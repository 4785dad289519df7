/*
 * Holds one static helper that joins a text prefix and an integer index into a key string.
 */
package unnamed;

/** Key-building helpers (grab-bag). Members are added by whoever needs one. */
public class KeyConcat {
    public KeyConcat() {
    }

    /** prefix followed by the index ("journey:stage:" + 2 = "journey:stage:2"). */
    public static String withPrefix(int index, String prefix) {
        return prefix + index;
    }
}
