/*
 * Adapts a text field call with line limits onto the shared basic text field, turning the limits
 * into single-line, maximum and minimum line arguments.
 */
package unnamed;

/** The app's text field under a name some files use; see {@link UiTextFields}. */
public final class TextFields {
    private TextFields() {
    }

    /**
     * (state, modifier, readOnly, keyboard options, text style, keyboard actions, line limits,
     * -, colours, decorator, -, composer, changed, mask).
     */
    public static void field(Object state, UiModifier modifier, boolean readOnly, Object keyboardOptions, TextAppearance style,
            Object keyboardActions, Object lineLimits, Object unused1, Object colors, Object decorator, Object unused2,
            Object composer, int changed, int mask) {
        // Only a LineLimits value can make the field single-line; anything else, null included,
        // gives a multi-line field.
        boolean single = lineLimits instanceof LineLimits && ((LineLimits) lineLimits).isSingleLine();
        // Without a LineLimits value the field gets no line cap and a minimum of one line, the
        // same defaults TextInputs always passes.
        int max = lineLimits instanceof LineLimits ? ((LineLimits) lineLimits).maxLines : Integer.MAX_VALUE;
        int min = lineLimits instanceof LineLimits ? ((LineLimits) lineLimits).minLines : 1;
        UiTextFields.basicTextField(state, null, modifier, true, readOnly, (TextStyleSpec) style, single, max, min, decorator, composer);
    }
}
