/*
 * Forwards the arrangement and alignment to LayoutPolicies.column and returns the policy it gives.
 */
package unnamed;

/** Makes column measure policies (a name of {@link LayoutPolicies}). */
public final class RowColumnPolicy {
    private RowColumnPolicy() {
    }

    public static RowColumnMeasurePolicy rememberRowPolicy(Object arrangement, Object alignment, Object composer, int changed) {
        return LayoutPolicies.column(arrangement, alignment);
    }
}
