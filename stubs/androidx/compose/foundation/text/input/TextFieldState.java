// Stands in for androidx.compose.foundation.text.input.TextFieldState (compose-foundation, not
// served): the text of a text field. The app's compiled copy of it is unnamed.xa5, which does the
// work; this is that class under its real name.
package androidx.compose.foundation.text.input;

import unnamed.xa5;

public class TextFieldState extends xa5 {
    public TextFieldState() {
        super("");
    }

    /**
     * No initial-selection parameter here, unlike Compose's constructor.
     */
    public TextFieldState(String initialText) {
        super(initialText);
    }
}
