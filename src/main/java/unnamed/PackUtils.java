/*
 * Builds packed constraints where a bit mask chooses which arguments fall back to their defaults.
 * The fourth argument, maxHeight, is always Infinity here.
 */
package unnamed;

/** Packs constraints with defaults (Compose's Constraints(...) with a default mask). */
public final class PackUtils {
    private PackUtils() {
    }

    /** Bit i of {@code mask} set takes the default of argument i (0, Infinity, 0, Infinity). */
    public static long pack(int minWidth, int maxWidth, int minHeight, int mask) {
        // For example, mask 0b10 replaces maxWidth with Infinity and keeps the given minWidth and
        // minHeight.
        return Constraints.createDefault(minWidth, maxWidth, minHeight, Constraints.Infinity, mask);
    }
}
