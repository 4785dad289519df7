/*
 * Describes a text field for the modifier system. Construction normalises the style and line
 * limits, text() reads the current text from whichever source was given, and setText sends an edit
 * back through that same source. create builds a TextFieldNode, and update points an existing node
 * at this element and invalidates it.
 */
package unnamed;

/**
 * The editable text of a text field (Compose's CoreTextField / TextFieldCoreModifier): the source
 * is a text-field state ({@link FieldState}) or a value (a String or {@link FieldValue}) with its
 * onValueChange function.
 */
public final class TextFieldElement extends ModifierNodeElement {
    public final Object source;
    public final Object onValueChange;
    public final TextStyleSpec style;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final boolean enabled;
    public final boolean readOnly;

    public TextFieldElement(Object source, Object onValueChange, TextStyleSpec style, boolean singleLine, int maxLines,
            int minLines, boolean enabled, boolean readOnly) {
        this.source = source;
        this.onValueChange = onValueChange;
        // A null style falls back to TextStyleSpec.Default, so later style reads never see null.
        this.style = style != null ? style : TextStyleSpec.Default;
        this.singleLine = singleLine;
        // Single-line forces one line; otherwise a zero or negative maxLines means no limit, so 0
        // becomes Integer.MAX_VALUE.
        this.maxLines = singleLine ? 1 : (maxLines > 0 ? maxLines : Integer.MAX_VALUE);
        // minLines is raised to at least 1, so 0 or -2 both become 1.
        this.minLines = Math.max(1, minLines);
        this.enabled = enabled;
        this.readOnly = readOnly;
    }

    /** The text the field shows now. */
    public String text() {
        Object s = source;
        if (s instanceof FieldState) {
            return String.valueOf(((FieldState) s).getText());
        }
        if (s instanceof FieldValue) {
            return ((FieldValue) s).text;
        }
        // Any other source is shown through toString, and a null source shows as empty text.
        return s != null ? s.toString() : "";
    }

    /** Replaces the text, as typing would: through the state, or by calling onValueChange. */
    public void setText(String newText) {
        // Disabled or read-only fields silently ignore edits, including those coming from the
        // SetText semantics action.
        if (!enabled || readOnly) {
            return;
        }
        if (source instanceof FieldState) {
            ((FieldState) source).setTextAndPlaceCursorAtEnd(newText);
        } else if (onValueChange != null) {
            // A value source gets the new value in its own form: a FieldValue source receives a
            // new FieldValue, any other source the plain string; with no callback the edit is
            // dropped.
            FnCalls.call(onValueChange, source instanceof FieldValue ? new FieldValue(newText) : newText);
        }
    }

    @Override
    public ModifierNode create() {
        return new TextFieldNode(this);
    }

    @Override
    public void update(ModifierNode node) {
        ((TextFieldNode) node).element = this;
        // The node reads every setting through element, so swapping it first means the next
        // measure and semantics pass see the new settings.
        node.invalidateSemantics();
        node.invalidateMeasurement();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TextFieldElement)) {
            return false;
        }
        TextFieldElement e = (TextFieldElement) o;
        // onValueChange is compared by identity, so a freshly built lambda makes otherwise
        // identical elements unequal.
        return java.util.Objects.equals(source, e.source) && onValueChange == e.onValueChange && style.equals(e.style)
                && singleLine == e.singleLine && maxLines == e.maxLines && minLines == e.minLines && enabled == e.enabled
                && readOnly == e.readOnly;
    }

    @Override
    public int hashCode() {
        // onValueChange is left out of the hash; hashing stays consistent because equal elements
        // share the same callback.
        return java.util.Objects.hash(source, style, singleLine, maxLines, minLines, enabled, readOnly);
    }

    @Override
    public String toString() {
        return "TextField(\"" + text() + "\")";
    }
}
