/*
 * Single static factory whose policy comes only from LayoutPolicies.column(arrangement,
 * alignment).
 */
package unnamed;

/** Makes column measure policies (a name of {@link LayoutPolicies}). */
public final class ColumnLayouts {
    private ColumnLayouts() {
    }

    public static RowColumnMeasurePolicy measureRule(Object arrangement, Object alignment, Object composer, int changed) {
        return LayoutPolicies.column(arrangement, alignment);
    }
}
