/*
 * One step of combining property hashes. Example: hash 1, multiplier 31 and value 2 give (1 + 2) *
 * 31 = 93, and int overflow wraps.
 */
package unnamed;

/** A data class's hash step for a long property: (hash + the long's hash) times the multiplier. */
public final class fg3 {
    private fg3() {
    }

    public static int a(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
