/*
 * Function3 adapter that builds one RecordingStatusContent from the editing flag, a save callback
 * and the word's input state. It forwards each invoke's padding, composer and changed arguments to
 * it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The quick-word editor's body (the page frame's (paddingValues, composer, changed) content) under
 * the name the editor gives it: RecordingStatusContent of the same arguments (the field with its
 * hint, the length counter, and 完成 for a word being changed).
 */
@SuppressWarnings("rawtypes")
public final class QuickWordFields implements Function3 {
    public final RecordingStatusContent content;

    public QuickWordFields(boolean editing, Function0 onSave, InputState wordState, int kind) {
        // onSave is wrapped in an anonymous Callback0 that calls it on each invoke and returns its
        // result, so the caller's callback runs at save time.
        this.content = new RecordingStatusContent(editing, new Callback0() {
            @Override
            public Object invoke() {
                return onSave.invoke();
            }
        }, wordState, kind);
    }

    @Override
    public Object invoke(Object padding, Object composer, Object changed) {
        return content.invoke(padding, composer, changed);
    }
}
