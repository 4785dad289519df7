/*
 * Two static entry points that both end in LayoutPolicies.column. measurePolicy delegates to
 * columnPolicy, so changing columnPolicy changes both.
 */
package unnamed;

/** Makes column measure policies (a name of {@link LayoutPolicies}). */
public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    /**
     * The policy depends only on arrangement and alignment.
     */
    public static RowColumnMeasurePolicy columnPolicy(Object arrangement, Object alignment, Object composer, int changed) {
        return LayoutPolicies.column(arrangement, alignment);
    }


    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment) under the name some files use. */
    public static RowColumnMeasurePolicy measurePolicy(Object arrangement, Object alignment, Object composer, int changed) {
        return columnPolicy(arrangement, alignment, composer, changed);
    }
}
