/*
 * Exposes the Column and Row default arrangements, their zero spacing and a divider under the
 * names some callers use.
 */
package unnamed;

/** Layout defaults under the names some files use: Column/Row default arrangements and a divider. */
public final class LayoutDefaults {
    /** A Column's default arrangement (Top). */
    public static final ArrangementSpec COLUMN_ARRANGEMENT = ArrangementSpec.Top;
    /** A Row's default arrangement (Start). */
    public static final ArrangementSpec ROW_ARRANGEMENT = ArrangementSpec.Start;

    /**
     * Private, so the class serves only as a holder of statics.
     */
    private LayoutDefaults() {
    }

    /**
     * A full-width 1 dp divider (modifier, color; defaults bit 1 = no modifier, bit 2 = default
     * colour: the content colour at 12% alpha).
     */
    public static void divider(UiModifier modifier, long color, Object composer, int changed, int defaults) {
        // Every argument, including the composer bookkeeping, is passed through unchanged, so the
        // defaults mask means what dividerLine takes it to mean.
        LayoutPrimitives.dividerLine(modifier, color, composer, changed, defaults);
    }

    /** The spacing of the default arrangements (Top, Start): 0 dp (diag4; FieldSelector 7 reads it). */
    public static final float spacing = 0.0F;
}
