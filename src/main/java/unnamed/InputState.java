/*
 * Thin subclass of TextFieldState that starts empty or with the given text. current reads
 * getValue, and clear replaces the whole text with an empty string and puts the cursor at its end.
 */
package unnamed;

import androidx.compose.foundation.text.input.TextFieldState;

/**
 * A text field's state under the name the screens of jobs 7 and 8 use: Compose's TextFieldState
 * (xa5 does the work), also seen as a FieldState / TextInputState by the toolkit's text fields.
 * {@link #current()} is the current value (its {@code text}).
 */
public class InputState extends TextFieldState implements TextInputState, DialogController {
    public InputState() {
        super("");
    }

    public InputState(String initialText) {
        super(initialText);
    }

    /** The current text and selection. */
    public FieldValue current() {
        return getValue();
    }

    /** Empties the field. */
    public void clear() {
        // With the text emptied, the end of the text and so the cursor are at offset 0.
        setTextAndPlaceCursorAtEnd("");
    }
}
