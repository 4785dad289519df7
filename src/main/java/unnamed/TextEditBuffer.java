/*
 * Wraps i85 for one edit: it shares the i85's text builder and copies its selection into a packed
 * long when constructed.
 */
package unnamed;

/**
 * An edit of a text field's text (Compose's TextFieldBuffer) over chat's i85: text is the text
 * being edited, selection the selection packed as a text range (start high 32 bits, end low 32).
 */
public final class TextEditBuffer {
    public final i85 buffer;
    public final StringBuilder text;
    public long selection;

    public TextEditBuffer(i85 buffer) {
        this.buffer = buffer;
        this.text = buffer.c;
        // selection is a snapshot taken here; changes made directly on buffer afterwards are not
        // reflected until setSelection writes a new range.
        this.selection = BoundsFactory.textRange(buffer.selectionStart, buffer.selectionEnd);
    }

    /** Replaces text[start, end) with replacement. */
    public void replace(int start, int end, String replacement) {
        buffer.c(start, end, replacement);
    }

    /** Sets the selection (a packed text range). */
    public void setSelection(long range) {
        this.selection = range;
        // Start comes from the high 32 bits and end from the low 32, so range 0x0000000200000005
        // sets start 2 and end 5.
        buffer.selectionStart = (int) (range >> 32);
        buffer.selectionEnd = (int) (range & 0xffffffffL);
    }
}
