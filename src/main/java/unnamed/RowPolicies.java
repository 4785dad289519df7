/*
 * Three names for one call: each method forwards the arrangement and alignment to
 * LayoutPolicies.row and returns its policy, so a caller may use whichever name it was written
 * against.
 */
package unnamed;

/** Makes row measure policies (a name of {@link LayoutPolicies}). */
public final class RowPolicies {
    private RowPolicies() {
    }

    public static RowColumnMeasurePolicy rowMeasurePolicy(Object arrangement, Object alignment, Object composer, int changed) {
        return LayoutPolicies.row(arrangement, alignment);
    }

    public static RowColumnMeasurePolicy rowPolicy(Object arrangement, Object alignment, Object composer, int changed) {
        return LayoutPolicies.row(arrangement, alignment);
    }

    public static RowColumnMeasurePolicy measurePolicy(Object arrangement, Object alignment, Object composer, int changed) {
        return LayoutPolicies.row(arrangement, alignment);
    }
}
