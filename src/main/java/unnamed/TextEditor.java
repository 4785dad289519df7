/*
 * Routes selection changes through the core object and reads the shown value straight from
 * core.rawValue. Both select methods reach the same code, selectVisualRange simply forwarding its
 * range.
 */
package unnamed;

/**
 * A text field's text as the user edits it (Compose's TransformedTextFieldState): {@link #core}
 * holds the text itself; the visual value is what the field shows. No output transformation
 * exists in this toolkit, so the visual text is the raw text and visual ranges are raw ranges.
 */
public class TextEditor {
    public final xa5 core;

    public TextEditor(xa5 core) {
        this.core = core;
    }

    /** The text and selection as shown. */
    public TextSnapshot visualValue() {
        return core.rawValue();
    }

    /** Selects the packed range of the raw text (clamped to it). */
    public void selectRawRange(long range) {
        i85 buffer = core.f();
        // The finally block makes core.e(false) follow every core.f call, even when writing the
        // selection or core.b throws.
        try {
            // SelectionRanges splits the packed range into start and end before they are written
            // onto the buffer.
            buffer.selectionStart = SelectionRanges.start(range);
            buffer.selectionEnd = SelectionRanges.end(range);
            core.b(buffer);
        } finally {
            core.e(false);
        }
    }

    /** Selects the packed range of the shown text. */
    public void selectVisualRange(long range) {
        selectRawRange(range);
    }
}
