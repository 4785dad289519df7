/*
 * Dispatches one chat action by kind. Kind 7 sets the view model's mode state to voice mode and
 * returns Unit itself.
 */
package unnamed;

/**
 * The chat screen's view-model actions by kind under their short name: the same actions as
 * {@link ChatActionLambda} (0/13 close the clear-history dialog, 12 clears the session's history,
 * 1 deletes the selected message, 6 reconnects, 8 asks to clear the history, 9 refreshes, 10/11
 * close the notice, 4/5/14/15 close the menus, 16 switches to the current agent again), but 7:
 * the input bar's 语音输入 (onInputAction), which starts voice input (the input's voice mode).
 */
public final class c70 implements am1 {
    public final ChatViewModel vm;
    public final int kind;

    public c70(ChatViewModel vm, int kind) {
        this.vm = vm;
        this.kind = kind;
    }

    @Override
    public Object a() {
        if (kind == 7) {
            vm.modeState.setValue(VoiceMode.INSTANCE);
            return kotlin.Unit.INSTANCE;
        }
        // Any kind other than 7 builds a fresh ChatActionLambda per call and returns its answer
        // unchanged.
        return new ChatActionLambda(vm, kind).a();
    }
}
