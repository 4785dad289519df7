/*
 * Keeps the text in an observed state cell and the selection in two ints, and changes them in
 * steps: f hands out a buffer, b clamps the buffer's selection to its text and writes the text
 * back, and e closes the edit. setTextAndPlaceCursorAtEnd runs those steps in that order.
 */
package unnamed;

/**
 * The text of a text field (compose's TextFieldState) under its short name: the text and its
 * selection. An edit is f() (a buffer of the current text), changes on that buffer, b(buffer) to
 * commit it, e(...) to end the edit; c() is the current value. {@link #textState} follows every
 * commit (for whoever observes the text). androidx's TextFieldState is this class.
 */
public class xa5 implements EditorStateHolder, FieldState {
    public final StateCell<String> textState;
    private int selectionStart;
    private int selectionEnd;
    private boolean editing;

    public xa5(String initialText) {
        // A null initial text becomes empty, so textState never starts out holding null.
        String text = initialText != null ? initialText : "";
        this.textState = new ObservedText<>(text);
        // The cursor starts collapsed at the end of the text; for "hello" both selection ends are
        // 5.
        this.selectionStart = this.selectionEnd = text.length();
    }

    /** Kotlin's default-arguments constructor: bit 1 of mask leaves the text "". */
    public xa5(String initialText, int mask) {
        // Only the bit with value 1 in mask is read, and when it is set, initialText is ignored.
        this((mask & 1) != 0 ? "" : initialText);
    }

    /** The current text. */
    public CharSequence getText() {
        return textState.getValue();
    }

    /** startEdit: a buffer holding the current text and selection. */
    public i85 f() {
        // editing stays true until e runs, and isEditing reports it.
        editing = true;
        return new i85(textState.getValue(), selectionStart, selectionEnd);
    }

    /** commitEdit: the buffer's text and selection become the field's. */
    public void b(i85 buffer) {
        int length = buffer.c.length();
        // Both selection ends are clamped into 0..length of the buffer's text: with a 3-character
        // buffer, 7 becomes 3 and -1 becomes 0.
        selectionStart = Math.max(0, Math.min(buffer.selectionStart, length));
        selectionEnd = Math.max(0, Math.min(buffer.selectionEnd, length));
        // Writing the same text as before still moves the selection, but ObservedText.setValue
        // then reports no change.
        textState.setValue(buffer.c.toString());
    }

    /** finishEditing. */
    public void e(boolean notifyImeOfChanges) {
        // notifyImeOfChanges is not read; ending an edit only clears the flag.
        editing = false;
    }

    /** The current value (text and selection). */
    public i85 c() {
        return new i85(textState.getValue(), selectionStart, selectionEnd);
    }

    /** The current text and selection as one value (dr3a). */
    public TextSnapshot rawValue() {
        // SelectionRanges.pack joins start and end into the one value that TextSnapshot stores.
        return new TextSnapshot(textState.getValue(), SelectionRanges.pack(selectionStart, selectionEnd));
    }

    public boolean isEditing() {
        return editing;
    }

    /** Replaces the whole text and puts the cursor at its end. */
    public void setTextAndPlaceCursorAtEnd(String text) {
        i85 buffer = f();
        try {
            // The whole range 0..length of the buffer is replaced, so the old selection has no
            // effect on the result.
            buffer.c(0, buffer.c.length(), text);
            buffer.placeCursorAtEnd();
            b(buffer);
        } finally {
            // The finally block ends the edit even when the replace or the commit throws, so
            // isEditing does not stay true after a failure.
            e(false);
        }
    }

    /**
     * The text as a state the composition observes, as Compose's TextFieldState text is snapshot
     * state: a composable that reads it is recomposed when an edit changes it.
     */
    static final class ObservedText<T> extends StateCell<T> {
        ObservedText(T text) {
            super(text);
        }

        @Override
        public T getValue() {
            // The read is reported before the value is returned, so the tracker links whoever is
            // reading to this cell.
            StateTracking.read(this);
            return super.getValue();
        }

        @Override
        public void setValue(Object value) {
            // The comparison is made before the write. Objects.equals treats two nulls or two
            // equal strings as unchanged, and then no write is reported.
            boolean changed = !java.util.Objects.equals(super.getValue(), value);
            super.setValue(value);
            if (changed) {
                StateTracking.written(this);
            }
        }
    }
}
