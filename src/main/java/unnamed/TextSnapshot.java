/*
 * Only fixes EditorValue's third constructor value at -1L for every snapshot.
 */
package unnamed;

/** A text field's text at one moment with its selection (Compose's TextFieldCharSequence). */
public class TextSnapshot extends EditorValue {
    public TextSnapshot(String text, long selection) {
        super(text, selection, -1L);
    }
}
