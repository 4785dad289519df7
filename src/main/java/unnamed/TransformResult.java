/*
 * Pairs transformed text with its OffsetMapping; both are fixed at construction and are not
 * checked against each other.
 */
package unnamed;

/** The result of an output transformation of a text field's text: the text and how offsets map into it. */
public class TransformResult {
    public final CharSequence text;
    public final OffsetMapping offsetMapping;

    public TransformResult(CharSequence text, OffsetMapping offsetMapping) {
        this.text = text;
        this.offsetMapping = offsetMapping;
    }
}
