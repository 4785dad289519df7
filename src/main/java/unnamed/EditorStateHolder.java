/*
 * Wraps the three raw edit calls in a begin, commit, release sequence around a TextEditBuffer.
 */
package unnamed;

/**
 * A text field's state as an edit is made on it (Compose's TextFieldState.edit): begin() starts
 * an edit (xa5.f), commit(buffer) applies it (xa5.b), release(notify) ends the edit (xa5.e). xa5
 * implements it.
 */
public interface EditorStateHolder {
    i85 f();

    void b(i85 buffer);

    void e(boolean notifyImeOfChanges);

    default TextEditBuffer begin() {
        return new TextEditBuffer(f());
    }

    default void commit(TextEditBuffer edit) {
        // Hands back the buffer the edit was made on, so the TextEditBuffer passed here should be
        // the one begin returned.
        b(edit.buffer);
    }

    default void release(boolean notifyImeOfChanges) {
        e(notifyImeOfChanges);
    }
}
