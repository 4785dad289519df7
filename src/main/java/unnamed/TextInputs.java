/*
 * Adapts a text field call with content padding onto the shared basic text field, always as a
 * multi-line field.
 */
package unnamed;

/** The app's text field under a name some files use; see {@link UiTextFields}. */
public final class TextInputs {
    private TextInputs() {
    }

    /**
     * (state, modifier, readOnly, keyboard options, text style, keyboard actions, content padding,
     * -, colours, decorator, -, composer, changed, mask).
     */
    public static void field(Object state, UiModifier modifier, boolean readOnly, Object keyboardOptions, TextStyleSpec style,
            Object keyboardActions, Object padding, Object unused1, Object colors, Object decorator, Object unused2,
            Object composer, int changed, int mask) {
        UiModifier m = modifier;
        // Padding applies only to an EdgePadding value, as horizontal and vertical amounts wrapped
        // around the given modifier; any other value leaves the modifier as is.
        if (padding instanceof EdgePadding) {
            m = UiModifiers.padding(m, ((EdgePadding) padding).horizontal, ((EdgePadding) padding).vertical);
        }
        // The field is always multi-line, with no line cap and a minimum of one line.
        UiTextFields.basicTextField(state, null, m, true, readOnly, style, false, Integer.MAX_VALUE, 1, decorator, composer);
    }
}
