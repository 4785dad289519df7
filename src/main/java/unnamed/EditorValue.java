/*
 * Holds one immutable text field value; for example "hi" with the cursor after the last character
 * has selection (2L << 32) | 2.
 */
package unnamed;

/** A text field's value (Compose's TextFieldValue): text, selection (packed TextRange), composition (packed, or -1). */
public class EditorValue {
    public final String text;
    public final long selection;
    public final long composition;

    public EditorValue(String text, long selection, long composition) {
        this.text = text;
        this.selection = selection;
        this.composition = composition;
    }
}
