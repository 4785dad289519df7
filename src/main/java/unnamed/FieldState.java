/*
 * Minimal text-field state contract; by default, getValue wraps the current text in a FieldValue
 * with the cursor collapsed at the text's end.
 */
package unnamed;

/**
 * The state of a text field (Compose's TextFieldState) under a name some files use: its text, its
 * value (text + selection) and replacing the text. The text-field state class implements it.
 */
public interface FieldState {
    CharSequence getText();

    void setTextAndPlaceCursorAtEnd(String text);

    default FieldValue getValue() {
        return new FieldValue(getText());
    }
}
