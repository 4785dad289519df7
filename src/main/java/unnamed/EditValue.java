/*
 * Builds the plain-text value from annotated text, keeps the annotated form in its own field, and
 * clamps the selection and any composition to the text length before the superclass sees them. A
 * null composition is passed on as -1.
 */
package unnamed;

/**
 * A text field's value (Compose's TextFieldValue) made from annotated text: the text, the
 * selection (packed range) and the composition (a boxed packed range, or null for none).
 */
public class EditValue extends EditorValue {
    public final StyledText annotatedText;

    public EditValue(StyledText annotatedText, long selection, Object composition) {
        super(annotatedText.text, clamp(selection, annotatedText.text.length()),
                composition == null ? -1L : clamp((Long) composition, annotatedText.text.length()));
        this.annotatedText = annotatedText;
    }

    /** The range with both ends coerced into [0, length] (as TextFieldValue does). */
    private static long clamp(long range, int length) {
        // Each end is clamped separately, so order is kept: with length 5, range (2, 9) becomes
        // (2, 5) and (9, 2) becomes (5, 2); a negative end becomes 0.
        int start = Math.max(0, Math.min(length, SelectionRanges.start(range)));
        int end = Math.max(0, Math.min(length, SelectionRanges.end(range)));
        return SelectionRanges.pack(start, end);
    }
}
