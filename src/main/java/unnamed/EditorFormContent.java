/*
 * Page content for the editor: on every run it copies the field's current text into the draft,
 * then composes the editor layout with the same input state, label and callbacks.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The editor page's content (the page frame's (paddingValues, composer, changed) content): the
 * draft follows the text being edited (so the page keeps it when made again), and the form is
 * RankUtil.editorLayout.
 */
@SuppressWarnings("rawtypes")
public final class EditorFormContent implements Function3 {
    public final DraftValue draft;
    public final InputState inputState;
    public final String label;
    public final Function0 onConfirm;
    public final Function0 onDismiss;

    public EditorFormContent(DraftValue draft, InputState inputState, String label, Function0 onConfirm, Function0 onDismiss) {
        this.draft = draft;
        this.inputState = inputState;
        this.label = label;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object padding, Object composer, Object changed) {
        String text = String.valueOf(inputState.textState.getValue());
        // Writes only when the text differs: typing "ab" after "a" writes once, and a later run
        // that still sees "ab" leaves the draft untouched.
        if (!text.equals(draft.getValue())) {
            draft.setValue(text);
        }
        RankUtil.editorLayout(inputState, label, onConfirm, onDismiss, (UiComposer) composer, 0);
        return Unit.INSTANCE;
    }
}
