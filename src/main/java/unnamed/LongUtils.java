/*
 * Stateless static helpers for packed long values; the class is never instantiated.
 */
package unnamed;

/** Helpers for values packed in a long (Compose's Color and other long value classes). */
public final class LongUtils {
    /** Read where a value class's companion is touched; no state behind it. */
    public static final int stable = 0;

    private LongUtils() {
    }

    /** Equality of two packed values (a value class's equals). */
    public static boolean equalTo(long first, long second) {
        // Plain bit equality, so two packed values match only if every packed field matches.
        return first == second;
    }
}
