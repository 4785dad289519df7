/*
 * Offers four static readers that each delegate to the matching Constraints accessor; a maximum
 * read back as Constraints.Infinity means unbounded.
 */
package unnamed;

/** Reads the bounds of packed constraints (see {@link Constraints}). */
public final class ConstraintMath {
    private ConstraintMath() {
    }

    public static int minWidthOf(long c) {
        return Constraints.minWidth(c);
    }

    public static int maxWidthOf(long c) {
        return Constraints.maxWidth(c);
    }

    public static int minHeightOf(long c) {
        return Constraints.minHeight(c);
    }

    public static int maxHeightOf(long c) {
        return Constraints.maxHeight(c);
    }
}
