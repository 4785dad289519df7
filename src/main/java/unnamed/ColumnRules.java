/*
 * One static factory returning LayoutPolicies.column built from the arrangement and alignment
 * alone.
 */
package unnamed;

/** Makes column measure policies (a name of {@link LayoutPolicies}). */
public final class ColumnRules {
    private ColumnRules() {
    }

    public static RowColumnMeasurePolicy columnRule(Object arrangement, Object alignment, Object composer, int changed) {
        return LayoutPolicies.column(arrangement, alignment);
    }
}
