/*
 * Static one-line helpers: string joins, a substring, a float hash step, and two forwards to
 * composer key-hash updaters.
 */
package unnamed;

/** Short-named grab-bag (add members by insertion). Runtime: v = set the composite key hash, then reconcile (see MathUtils). */
public final class h2 {
    private h2() {
    }

    /** Updater.set(hash, setter) then Updater.reconcile(block) on the current node. */
    public static void v(Object hash, Object composer, Object setter, Object sameComposer, Object block) {
        MathUtils.setKeyHashAndInit(hash, composer, setter, sameComposer, block);
    }

    /** The three strings joined. (grab2) */
    public static String C(String first, String second, String third) {
        // C and n are identical. A null argument is written as "null" by Java string
        // concatenation.
        return first + second + third;
    }

    /** The three strings joined. (grab2) */
    public static String n(String first, String second, String third) {
        return first + second + third;
    }

    /** text's characters from start up to end (String.substring). (grab2) */
    public static String j(int start, int end, String text) {
        // The argument order is start, end, then text. Out-of-range indices throw
        // StringIndexOutOfBoundsException.
        return text.substring(start, end);
    }

    /** Updater.set of the composite key hash: applies setter (the key-hash setter) to the current node. (grab2) */
    public static void u(int hash, Object composer, int sameHash, Object setter) {
        ComposeHelpers.applyCompositeKeyHash(hash, composer, sameHash, setter);
    }

    /** Data-class hash step for a float: (hash + Float.hashCode(value)) * multiplier. (md) */
    public static int c(float value, int hash, int multiplier) {
        // For example, value 0f, hash 7 and multiplier 31 give (7 + 0) * 31 = 217. Int arithmetic
        // wraps silently on overflow.
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
