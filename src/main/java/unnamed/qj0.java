/*
 * Forwards to Constraints to build, clamp and shift packed constraint longs; nothing here holds
 * state.
 */
package unnamed;

/** Short-named constraint helpers (see {@link Constraints}). */
public final class qj0 {
    private qj0() {
    }

    /** Constraints with defaults: bit i of {@code mask} set takes the default of argument i; max height unbounded. */
    public static long b(int minWidth, int maxWidth, int minHeight, int mask) {
        // Max height is always passed as Constraints.Infinity, so only the first three bounds come
        // from the caller, subject to the mask.
        return Constraints.createDefault(minWidth, maxWidth, minHeight, Constraints.Infinity, mask);
    }

    /** {@code other} kept within {@code c}. */
    public static long e(long c, long other) {
        return Constraints.constrain(c, other);
    }

    public static long h(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        // No defaults apply here: all four bounds are taken exactly as given.
        return Constraints.create(minWidth, maxWidth, minHeight, maxHeight);
    }

    /** {@code c} grown by {@code horizontal} and {@code vertical} pixels (Compose's Constraints.offset). */
    public static long i(int horizontal, int vertical, long c) {
        // Negative amounts shrink the bounds: an offset of -16, 0 lowers both width bounds by 16.
        return Constraints.offset(c, horizontal, vertical);
    }
}
