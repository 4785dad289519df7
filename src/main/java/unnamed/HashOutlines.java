/*
 * hashInt is one data-class hash step; for example, hash 1, value 5 and multiplier 31 give 186.
 */
package unnamed;

/** Data-class hash helpers (grab-bag). Members are added by whoever needs one. */
public class HashOutlines {
    public HashOutlines() {
    }

    /** One data-class hash step for an int: (hash + value) * multiplier. */
    public static int hashInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
