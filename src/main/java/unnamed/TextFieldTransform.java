/*
 * Maps a selected range of the original text onto the text as shown, through the offset mapping of
 * the current transform result.
 */
package unnamed;

/**
 * A text field's output transformation state (Compose's TransformedTextFieldState): the current
 * result (a state of TransformResult, null when the text is shown as is) and the mapping of an
 * original range to the shown text.
 */
public class TextFieldTransform {
    public final StateValue transformState;

    public TextFieldTransform(StateValue transformState) {
        this.transformState = transformState;
    }

    /** The shown range of an original range (packed TextRange). */
    public long mapToTransformed(long range) {
        TransformResult result = transformState != null ? (TransformResult) transformState.getValue() : null;
        // With no state, no current result or no mapping, the shown text equals the original, so
        // the range is returned unchanged.
        if (result == null || result.offsetMapping == null) {
            return range;
        }
        long start = result.offsetMapping.map(SelectionRanges.start(range), false);
        long end = result.offsetMapping.map(SelectionRanges.end(range), false);
        // Each end maps to a packed range, and the result spans the lowest start to the highest
        // end; e.g. 2..5 with 2 mapping to 3..3 and 5 to 7..9 gives 3..9.
        return SelectionRanges.pack(Math.min(SelectionRanges.start(start), SelectionRanges.start(end)),
                Math.max(SelectionRanges.end(start), SelectionRanges.end(end)));
    }
}
