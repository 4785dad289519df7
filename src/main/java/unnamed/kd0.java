/*
 * Provides one factory that returns the column measure policy for an arrangement and a horizontal
 * alignment, built by LayoutPolicies.column.
 */
package unnamed;

/** Short-named holder: {@code a} makes a Column measure policy (arrangement, horizontal alignment). */
public final class kd0 {
    private kd0() {
    }

    public static RowColumnMeasurePolicy a(Object arrangement, Object alignment, Object composer, int changed) {
        return LayoutPolicies.column(arrangement, alignment);
    }
}
