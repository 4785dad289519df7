/*
 * Keeps its own copy of the text in c plus a selection that edits move.
 */
package unnamed;

/**
 * An edit of a text field's text (compose's TextFieldBuffer) under its short name: {@link #c} the
 * text being edited, c(start, end, text) replaces a range, and the selection follows.
 */
public final class i85 {
    public final StringBuilder c;
    public int selectionStart;
    public int selectionEnd;

    public i85(CharSequence text, int selectionStart, int selectionEnd) {
        // Copies text, so edits never touch the caller's CharSequence.
        this.c = new StringBuilder(text);
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
    }

    /** Replaces start..end with text; the cursor goes after the inserted text. */
    public void c(int start, int end, CharSequence text) {
        c.replace(start, end, text.toString());
        // Collapses the selection to just after the insert: replacing 2..5 of "hello world" with
        // "XY" gives "heXY world" with the cursor at 4. StringBuilder.replace throws when start is
        // negative, past the length, or past end.
        selectionStart = selectionEnd = start + text.length();
    }

    /** Puts the cursor at the end of the text. */
    public void placeCursorAtEnd() {
        selectionStart = selectionEnd = c.length();
    }

    @Override
    public String toString() {
        return c.toString();
    }
}
