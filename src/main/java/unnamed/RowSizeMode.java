/*
 * Forwards the arrangement and alignment to LayoutPolicies.row under the name rememberRow and
 * returns that policy.
 */
package unnamed;

/** Makes row measure policies (a name of {@link LayoutPolicies}). */
public final class RowSizeMode {
    private RowSizeMode() {
    }

    public static RowColumnMeasurePolicy rememberRow(Object arrangement, Object alignment, Object composer, int changed) {
        return LayoutPolicies.row(arrangement, alignment);
    }
}
