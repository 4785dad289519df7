/*
 * Holds the arguments of one editor composable call, so the composition can run that call again
 * when its scope is invalidated. kind picks editorContent or editorLayout, and invoke passes the
 * same input state, label and callbacks together with the composer it is given.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Re-runs the editor page of RankUtil when its scope is invalid, by kind: 0 editorContent, 1 editorLayout. */
@SuppressWarnings("rawtypes")
public final class EditorContentRestart implements Function2 {
    public final InputState inputState;
    public final String label;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final int changed;
    public final int kind;

    public EditorContentRestart(InputState inputState, String label, Function0 onConfirm, Function0 onDismiss, int changed, int kind) {
        this.inputState = inputState;
        this.label = label;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        UiComposer c = (UiComposer) composer;
        if (kind == 0) {
            // The stored flags go to ChangedFlags.update with their low bit set, so a captured
            // changed of 4 is passed as 5, and the result is the changed value the re-run sees.
            RankUtil.editorContent(inputState, label, onConfirm, onDismiss, c, ChangedFlags.update(changed | 1));
        } else if (kind == 1) {
            RankUtil.editorLayout(inputState, label, onConfirm, onDismiss, c, ChangedFlags.update(changed | 1));
        } else {
            throw new IllegalStateException("EditorContentRestart kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
