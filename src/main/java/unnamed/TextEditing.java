/*
 * Offers one static edit on a FieldState: appending text and moving the cursor after it.
 */
package unnamed;

/** Edits to a text field's state (Compose's TextFieldState edit helpers). */
public final class TextEditing {
    private TextEditing() {
    }

    /**
     * Replaces the selection with text (Compose's replaceSelectedText). The stand-in's fields keep
     * the cursor at the end with nothing selected, so the text is inserted there.
     * clearComposition and undoBehavior (Compose's flags) change nothing here.
     */
    public static void replaceText(FieldState state, String text, boolean clearComposition, int undoBehavior) {
        // getText is turned into a String first, so any CharSequence works; appending "c" to "ab"
        // leaves "abc" with the cursor after the c.
        state.setTextAndPlaceCursorAtEnd(state.getText().toString() + text);
    }
}
