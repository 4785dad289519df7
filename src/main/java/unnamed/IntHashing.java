/*
 * Example: value 5, hash 2 and multiplier 31 give (2 + 5) * 31 = 217, since Integer.hashCode
 * returns the value itself.
 */
package unnamed;

/** Folds an int field into a running data-class hash: (hash + value) * multiplier. */
public final class IntHashing {
    private IntHashing() {
    }

    public static int add(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
