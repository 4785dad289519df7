/*
 * Builds the measure policies for Box, Row and Column, handing out a shared default where the
 * arguments allow it. box returns DEFAULT_BOX only when min constraints are not propagated and the
 * alignment is null or TopStart. Every other box call, and every row and column call, makes a new
 * policy.
 */
package unnamed;

/**
 * Makes the measure policies of Box, Row, Column and Spacer (Compose's rememberBoxMeasurePolicy,
 * rowMeasurePolicy, columnMeasurePolicy). Policies compare by value, so nothing needs remembering.
 */
public final class LayoutPolicies {
    public static final BoxMeasurePolicy DEFAULT_BOX = new BoxMeasurePolicy(AlignmentValues.TopStart, false);
    public static final RowColumnMeasurePolicy DEFAULT_ROW = RowColumnMeasurePolicy.row(ArrangementSpec.Start, AlignmentValues.Top);
    public static final RowColumnMeasurePolicy DEFAULT_COLUMN = RowColumnMeasurePolicy.column(ArrangementSpec.Top, AlignmentValues.Start);

    private LayoutPolicies() {
    }

    public static BoxMeasurePolicy box(Object alignment, boolean propagateMinConstraints) {
        // A null alignment counts as TopStart, so box(null, false) and box(TopStart, false) both
        // return DEFAULT_BOX, while box(TopStart, true) builds a new policy.
        if (!propagateMinConstraints && (alignment == null || AlignmentValues.TopStart.equals(alignment))) {
            return DEFAULT_BOX;
        }
        return new BoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static RowColumnMeasurePolicy row(Object horizontalArrangement, Object verticalAlignment) {
        return RowColumnMeasurePolicy.row(horizontalArrangement, verticalAlignment);
    }

    public static RowColumnMeasurePolicy column(Object verticalArrangement, Object horizontalAlignment) {
        return RowColumnMeasurePolicy.column(verticalArrangement, horizontalAlignment);
    }
}
