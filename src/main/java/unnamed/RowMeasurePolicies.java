/*
 * Forwards the arrangement and alignment to LayoutPolicies.row under the name rowMeasurePolicy and
 * returns that policy.
 */
package unnamed;

/** Makes row measure policies (a name of {@link LayoutPolicies}). */
public final class RowMeasurePolicies {
    private RowMeasurePolicies() {
    }

    public static RowColumnMeasurePolicy rowMeasurePolicy(Object arrangement, Object alignment, Object composer, int changed) {
        return LayoutPolicies.row(arrangement, alignment);
    }
}
