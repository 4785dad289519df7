/*
 * Holds the Editor that an indexed edit is applied through; it has no behaviour of its own.
 */
package unnamed;

/** An indexed edit's source: the {@link Editor} it belongs to (see TextEditAction kind 1). */
public final class EditAction {
    public final Editor editor;

    public EditAction(Editor editor) {
        this.editor = editor;
    }
}
