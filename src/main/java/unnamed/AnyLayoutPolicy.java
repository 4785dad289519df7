package unnamed;

/** Every measure-policy name of the code; the Box, Row/Column and Spacer policies implement it. */
public interface AnyLayoutPolicy extends MeasurePolicy, gc, q54, cw2, ve4, ld0, BoxPolicy, ColumnMeasureRule, LayoutMeasurePolicy,
        LayoutPolicy, MeasurePolicy2, MeasureRule, RowMeasurePolicy, RowPolicy, DefaultBoxPolicy, ColumnMeasurePolicy {
}
