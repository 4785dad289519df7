/*
 * Static helpers that build strings by appending a value to a prefix.
 */
package unnamed;

/** String concatenation helpers (Kotlin string templates compiled to calls). Members are added by whoever needs one. */
public final class TextConcat {
    private TextConcat() {
    }

    /** prefix followed by the number ("series", 2 gives "series2"). */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    /** prefix followed by the value ("score ", 5 gives "score 5"). */
    public static String withPrefix(Object value, String prefix) {
        // String concatenation turns a null value into the text null, so withPrefix(null, "x")
        // gives "xnull".
        return prefix + value;
    }
}
