/*
 * Maps each shape token to a dp radius and builds its shape when asked.
 */
package unnamed;

/** A shape token (Material 3's ShapeKeyTokens): a corner size in dp (CornerFull: half the height). */
public enum CornerSizeKey implements np4 {
    CornerNone(0f), CornerExtraSmall(4f), CornerSmall(8f), CornerMedium(12f), CornerLarge(16f),
    CornerExtraLarge(28f), CornerFull(Float.POSITIVE_INFINITY);

    public final float dp;

    CornerSizeKey(float dp) {
        this.dp = dp;
    }

    /** The rounded shape of this token. */
    public ShapeBase shape() {
        // CornerFull's infinite dp never reaches Shapes2.rounded; that token maps to the shared
        // circle shape instead.
        return this == CornerFull ? Shapes.CIRCLE : Shapes2.rounded(dp);
    }
}
