/*
 * Static holder whose a builds a Row measure policy by handing the arrangement and vertical
 * alignment to LayoutPolicies.row.
 */
package unnamed;

/** Short-named holder: {@code a} makes a Row measure policy (arrangement, vertical alignment). */
public final class te4 {
    private te4() {
    }

    public static RowColumnMeasurePolicy a(Object arrangement, Object alignment, Object composer, int changed) {
        return LayoutPolicies.row(arrangement, alignment);
    }
}
