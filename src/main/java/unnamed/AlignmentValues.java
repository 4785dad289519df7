/*
 * Holds the named BiasAlignment constants and three helpers that place a box under an alignment of
 * any type. A BiasAlignment is asked directly, n7 supplies the x and VerticalBias the y, and any
 * other type falls back to 0 on that axis.
 */
package unnamed;

/** The standard alignments (Compose's Alignment.Companion). */
public final class AlignmentValues {
    public static final BiasAlignment TopStart = new BiasAlignment(-1f, -1f);
    public static final BiasAlignment TopCenter = new BiasAlignment(0f, -1f);
    public static final BiasAlignment TopEnd = new BiasAlignment(1f, -1f);
    public static final BiasAlignment CenterStart = new BiasAlignment(-1f, 0f);
    public static final BiasAlignment Center = new BiasAlignment(0f, 0f);
    public static final BiasAlignment CenterEnd = new BiasAlignment(1f, 0f);
    public static final BiasAlignment BottomStart = new BiasAlignment(-1f, 1f);
    public static final BiasAlignment BottomCenter = new BiasAlignment(0f, 1f);
    public static final BiasAlignment BottomEnd = new BiasAlignment(1f, 1f);
    /**
     * These single-axis names are full 2D values with the other axis at -1. Top has the same
     * biases as TopStart and End the same as TopEnd, though each is a separate object.
     */
    public static final BiasAlignment Top = new BiasAlignment(-1f, -1f);
    public static final BiasAlignment CenterVertically = new BiasAlignment(-1f, 0f);
    public static final BiasAlignment Bottom = new BiasAlignment(-1f, 1f);
    public static final BiasAlignment Start = new BiasAlignment(-1f, -1f);
    public static final BiasAlignment CenterHorizontally = new BiasAlignment(0f, -1f);
    public static final BiasAlignment End = new BiasAlignment(1f, -1f);

    private AlignmentValues() {
    }

    /** Offset (packed IntOffset) of a box of {@code size} in {@code space} under an alignment of any name. */
    public static long align2D(Object alignment, long size, long space, LayoutDirection direction) {
        // A BiasAlignment handles both axes and the layout direction in one call.
        if (alignment instanceof BiasAlignment) {
            return ((BiasAlignment) alignment).align(size, space, direction);
        }
        // Other types split size and space into widths and heights and align each axis on its own.
        // Example: a VerticalBias with size 10x20 in 100x200 gets x 0 and y from offset(20, 200).
        return IntOffsets.pack(alignHorizontal(alignment, IntSizes.width(size), IntSizes.width(space), direction),
                alignVertical(alignment, IntSizes.height(size), IntSizes.height(space)));
    }

    /** x of a child of {@code size} in {@code space} under an alignment of any name (0 when it has no horizontal part). */
    public static int alignHorizontal(Object alignment, int size, int space, LayoutDirection direction) {
        if (alignment instanceof BiasAlignment) {
            return ((BiasAlignment) alignment).alignHorizontally(size, space, direction);
        }
        if (alignment instanceof n7) {
            return ((n7) alignment).a(size, space, direction);
        }
        // Unrecognised types land at 0, and so does null, since instanceof is false for null.
        return 0;
    }

    /** y of a child of {@code size} in {@code space} under an alignment of any name (0 when it has no vertical part). */
    public static int alignVertical(Object alignment, int size, int space) {
        if (alignment instanceof BiasAlignment) {
            return ((BiasAlignment) alignment).alignVertically(size, space);
        }
        if (alignment instanceof VerticalBias) {
            return ((VerticalBias) alignment).offset(size, space);
        }
        return 0;
    }
}
