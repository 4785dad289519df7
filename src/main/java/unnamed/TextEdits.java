/*
 * Applies one replacement to an EditorState's content and then resets its selection.
 */
package unnamed;

/** Edits on an {@link EditorState} (Compose's EditingBuffer operations). */
public final class TextEdits {
    private TextEdits() {
    }

    /**
     * Replaces the text between start and end (either order) with text. The cursor goes after the
     * inserted text, and the composing region ends.
     */
    public static void replace(EditorState state, int start, int end, String text) {
        int length = state.content.length();
        // Both ends must lie in 0 to length; either one out of range throws before anything
        // changes.
        if (start < 0 || start > length || end < 0 || end > length) {
            throw new IndexOutOfBoundsException("Range (" + start + ", " + end + ") is out of bounds of text of length " + length);
        }
        // Sorting the ends lets callers pass a backwards range: replace(s, 5, 2, "x") replaces
        // positions 2 to 5 and puts the cursor at 3.
        int min = Math.min(start, end);
        int max = Math.max(start, end);
        state.content.replace(min, max, text);
        int cursor = min + text.length();
        state.selectionBits = BoundsFactory.textRange(cursor, cursor);
        // selection is cleared as well; from here on only selectionBits carries the new cursor.
        state.selection = null;
    }
}
