package unnamed;

/** Callbacks by kind; 8: the rename dialog's confirm: the current agent (connectionState's value) gets the new name, and the dialog closes. */
public final class w0 implements lm1 {
    public final int kind;
    public final ChatViewModel vm;
    public final Object state;

    public w0(int kind, ChatViewModel vm, Object state) {
        this.kind = kind;
        this.vm = vm;
        this.state = state;
    }

    @Override
    public Object f(Object name) {
        // The current agent is read when the confirm fires, not when the callback was made.
        Object current = ((wy4) state).getValue();
        // A null or blank name skips the rename, but the dialog still closes; example: "  Bot "
        // renames the agent to "Bot".
        if (current instanceof Contact && name != null && !name.toString().trim().isEmpty()) {
            vm.editClawName((Contact) current, name.toString().trim());
        }
        vm.editNameDialogVisible.setValue(false);
        return kotlin.Unit.INSTANCE;
    }
}
