/*
 * Bundles what selection handling in a text field reads: the editor holding the text, an enabled
 * flag that, unlike the other two constructor values, can be changed later, and the selection
 * controller. The layout starts null and is assigned after construction, so code using it must
 * allow for that until the field has been laid out.
 */
package unnamed;

/**
 * The selection side of a text field (Compose's TextFieldSelectionState): the edited text
 * ({@link #editor}), whether the field is enabled, and its selection manager (mode, toolbar,
 * handles).
 */
public class TextFieldSelectionState {
    public final TextEditor editor;
    public boolean enabled;
    public final SelectionController selectionState;

    /**
     * The field's laid-out text, set by whoever lays it out (null until then): the selection
     * gestures map pointer positions to text offsets and back with it.
     */
    public android.text.Layout layout;

    public TextFieldSelectionState(TextEditor editor, boolean enabled, SelectionController selectionState) {
        this.editor = editor;
        this.enabled = enabled;
        this.selectionState = selectionState;
    }
}
