/*
 * Packs constraints whose maximum height is always unbounded.
 */
package unnamed;

/** Packs constraints with defaults (Compose's Constraints(...) with a default mask; see {@link Constraints}). */
public final class ConstraintsFactory {
    private ConstraintsFactory() {
    }

    /** Bit i of {@code mask} set takes the default of argument i (0, Infinity, 0, Infinity for the fourth). */
    public static long create(int minWidth, int maxWidth, int minHeight, int mask) {
        // Infinity is passed as maxHeight, so bit 3 of mask changes nothing. Example: mask 2 gives
        // maxWidth Infinity whatever maxWidth was.
        return Constraints.createDefault(minWidth, maxWidth, minHeight, Constraints.Infinity, mask);
    }
}
