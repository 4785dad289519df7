/*
 * Holds a mutable copy of the text being edited together with its packed selection and composing
 * region.
 */
package unnamed;

/**
 * The text being edited by input commands (Compose's EditingBuffer): {@link #content}, the
 * selection packed as a text range in {@link #selectionBits} (start in the high 32 bits, end in
 * the low 32), and {@link #selection}, the composing region the input method is working on
 * (null when there is none). Edits go through {@link TextEdits}.
 */
public final class EditorState {
    public final StringBuilder content;
    public long selectionBits;
    public Selection selection;

    public EditorState(CharSequence text, long selectionBits, Selection composition) {
        // Copying into a new StringBuilder means edits change this buffer, never the caller's
        // text.
        this.content = new StringBuilder(text);
        this.selectionBits = selectionBits;
        this.selection = composition;
    }

    /** Sets the selection (a packed text range, see {@link BoundsFactory#textRange}). */
    public void setSelection(long range) {
        // Stored as given with no bounds check against content; start 2 and end 5 pack as (2L <<
        // 32) | 5.
        this.selectionBits = range;
    }
}
