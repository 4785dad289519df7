/*
 * Immutable text plus a packed selection; equality and hash both cover the two parts.
 */
package unnamed;

/** A text field's text and selection (Compose's TextFieldCharSequence / TextFieldValue): {@code text}, selection packed as a TextRange. */
public final class FieldValue {
    public final String text;
    public final long selection;

    public FieldValue(CharSequence text, long selection) {
        // Null text becomes the empty string, so text is never null.
        this.text = text != null ? text.toString() : "";
        this.selection = selection;
    }

    public FieldValue(CharSequence text) {
        // Without a selection, the cursor is collapsed at the end and both halves hold the length;
        // for example, 'abc' packs to (3 << 32) | 3.
        this(text, ((long) (text != null ? text.length() : 0) << 32) | (text != null ? text.length() : 0));
    }

    public String getText() {
        return text;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FieldValue && ((FieldValue) o).text.equals(text) && ((FieldValue) o).selection == selection;
    }

    @Override
    public int hashCode() {
        return text.hashCode() * 31 + Long.hashCode(selection);
    }

    @Override
    public String toString() {
        // Only the text is printed, so the selection does not show in logs.
        return text;
    }
}
