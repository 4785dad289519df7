/*
 * One static helper chains five appends onto a new StringBuilder and returns the builder
 * unfinished, so the caller can keep appending.
 */
package unnamed;

/** StringBuilder helpers (grab-bag). Members are added by whoever needs one. */
public class StringBuilders {
    public StringBuilders() {
    }

    /** A builder holding a, b, c, the int d and e in order (a data-class toString head). */
    public static StringBuilder appendAll(String a, String b, String c, int d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
