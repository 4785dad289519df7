/*
 * Provides one int hash step and one four-part string join for data-class hashCode and toString.
 */
package unnamed;

/** Data-class hash and toString helpers (grab-bag). Members are added by whoever needs one. */
public class DataClassSupport {
    public DataClassSupport() {
    }

    /** One data-class hash step for an int: (hash + value) * multiplier. */
    public static int hashInt(int value, int hash, int multiplier) {
        // Integer.hashCode of an int is the value itself, so value 7, hash 0 and multiplier 31
        // give 217.
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /** Appends the four parts to builder and returns its text (a data-class toString tail). */
    public static String concat(StringBuilder builder, String a, String b, String c, String d) {
        // The builder keeps the appended parts after its text is returned.
        return builder.append(a).append(b).append(c).append(d).toString();
    }
}
