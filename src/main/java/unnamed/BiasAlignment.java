/*
 * Places a child of a given size in a given space by scaling the centred gap by (1 + bias): bias
 * -1 gives 0, bias 0 the centre and bias 1 the full gap. The two-dimensional align works on packed
 * IntSizes and returns a packed IntOffset. The int overloads handle a single axis, and only the
 * horizontal ones flip the bias for right-to-left.
 */
package unnamed;

/**
 * An alignment (Compose's BiasAlignment, and its Horizontal and Vertical parts): biases from -1
 * (start/top) to 1 (end/bottom); the horizontal one is mirrored in right-to-left layouts. One class
 * serves the 2D, horizontal and vertical alignments: a horizontal-only constant (Start ...) has
 * vertical bias -1, a vertical-only one (Top ...) horizontal bias -1, so each also works where the
 * code passes it as a 2D alignment. Every alignment name of the code is an interface it implements.
 */
public final class BiasAlignment extends Alignment implements yu, wu, xu, HorizontalAlignment, BoxAlignment, CrossAlignment, ValueHolder4, BiasAlign, AlignmentSpec, Placement {
    public final float horizontalBias;
    public final float verticalBias;

    public BiasAlignment(float horizontalBias, float verticalBias) {
        // The horizontal bias is also handed to Alignment's constructor.
        super(horizontalBias);
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    /** Offset (packed IntOffset) of a box of {@code size} inside {@code space} (packed IntSizes). */
    public long align(long size, long space, LayoutDirection layoutDirection) {
        float centerX = (IntSizes.width(space) - IntSizes.width(size)) / 2f;
        float centerY = (IntSizes.height(space) - IntSizes.height(size)) / 2f;
        float h = layoutDirection == LayoutDirection.Rtl ? -horizontalBias : horizontalBias;
        // Example: size 20x10 in space 100x50 with biases (1, 0), left to right, gives gaps 40 and
        // 20 and so offset (80, 20); in Rtl the x becomes 0.
        return IntOffsets.pack(Math.round(centerX * (1 + h)), Math.round(centerY * (1 + verticalBias)));
    }

    @Override
    public int align(int size, int space, LayoutDirection layoutDirection) {
        // The single-axis align is the horizontal placement, mirroring included.
        return alignHorizontally(size, space, layoutDirection);
    }

    /** x of a child of {@code size} in {@code space} (horizontal part). */
    public int alignHorizontally(int size, int space, LayoutDirection layoutDirection) {
        float center = (space - size) / 2f;
        float h = layoutDirection == LayoutDirection.Rtl ? -horizontalBias : horizontalBias;
        // Math.round settles half-pixel gaps: a gap of 15 with bias 0 gives 7.5, which rounds to
        // 8.
        return Math.round(center * (1 + h));
    }

    /** y of a child of {@code size} in {@code space} (vertical part). */
    public int alignVertically(int size, int space) {
        // Takes no direction, so the vertical bias is never mirrored.
        return Math.round((space - size) / 2f * (1 + verticalBias));
    }

    @Override
    public int a(int size, int space, uf2 layoutDirection) {
        // Casts the direction argument to LayoutDirection and aligns horizontally.
        return alignHorizontally(size, space, (LayoutDirection) layoutDirection);
    }

    @Override
    public boolean equals(Object other) {
        // Both biases are compared exactly, so (0, 0) and (0, 0.0001) are different alignments.
        return other instanceof BiasAlignment && ((BiasAlignment) other).horizontalBias == horizontalBias
                && ((BiasAlignment) other).verticalBias == verticalBias;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(horizontalBias) * 31 + Float.hashCode(verticalBias);
    }

    @Override
    public String toString() {
        return "BiasAlignment(horizontalBias=" + horizontalBias + ", verticalBias=" + verticalBias + ")";
    }
}
