/*
 * Holds the text and pressable flag of a get-code button label; subclasses fix the flag, and
 * displayText and toString both read the same text.
 */
package unnamed;

/** What the get-code button shows: its text, and whether it can be pressed. */
public abstract class CodeLabel implements DisplayState {
    public final String text;
    public final boolean enabled;

    protected CodeLabel(String text, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
    }

    @Override
    public String displayText() {
        return text;
    }

    @Override
    public String toString() {
        // Prints like CodeText(Resend), using the concrete subclass's simple name rather than
        // CodeLabel.
        return getClass().getSimpleName() + "(" + text + ")";
    }
}
