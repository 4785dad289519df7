/*
 * Shared corner shapes, each built once when the class loads and reused everywhere they are
 * referenced.
 */
package unnamed;

/**
 * The corner shapes of the loading placeholders and small cells: SHAPE_B rounds by 8 dp (Material's
 * small shape), SHAPE_C by 12 dp (its medium shape).
 */
public final class IndicatorDefaults {
    public static final RoundedCornerShapeImpl SHAPE_B = Shapes.rounded(8f);
    public static final RoundedCornerShapeImpl SHAPE_C = Shapes.rounded(12f);

    private IndicatorDefaults() {
    }
}
