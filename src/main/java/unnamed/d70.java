/*
 * Draws three menu rows numbered 11 to 13, each with its own click handler. Every handler first
 * hides the more menu and then reads the current session. Action 11 calls showSelectEditNameDialog
 * through a ViewActionTask. Action 12 resets and 13 deletes the current contact, both only when a
 * session exists.
 */
package unnamed;

/**
 * Kind 0: the current agent's sheet (a column's content), opened by the drawer's "编辑": the first
 * commit's rows 修改名称 (ClawScreenLambda 11: the rename dialog), 重置智能体 (12) and 删除智能体 (13);
 * each closes the sheet first.
 */
public final class d70 implements qm1 {
    public final ChatViewModel vm;
    public final int kind;

    public d70(ChatViewModel vm, int kind) {
        this.vm = vm;
        this.kind = kind;
    }

    private kotlin.jvm.functions.Function0<kotlin.Unit> item(int action) {
        return () -> {
            // The menu is hidden before the action, so it closes even when the session is null and
            // nothing else runs.
            vm.setMoreMenuVisible(false);
            Object current = ((kotlinx.coroutines.flow.StateFlow) vm.currentSessionState).getValue();
            if (action == 11) {
                new ViewActionTask(0, vm, ChatViewModel.class, "showSelectEditNameDialog", "showSelectEditNameDialog()V", 0, 0, 5).provide();
            } else if (current != null && action == 12) {
                vm.resetClaw((Contact) current);
            } else if (current != null) {
                vm.deleteClaw((Contact) current);
            }
            return kotlin.Unit.INSTANCE;
        };
    }

    @Override
    public Object c(Object scope, Object composerObject, Object changedObject) {
        nn1 composer = (nn1) composerObject;
        int changed = (Integer) changedObject;
        // When T returns false, W is called and no row is drawn.
        if (!composer.T(changed & 1, (changed & 0x11) != 16)) {
            composer.W();
            return kotlin.Unit.INSTANCE;
        }
        // The loop variable is both the row number passed to menuRow and the action code its
        // handler checks, so row 12's handler always resets.
        for (int row = 11; row <= 13; row++) {
            w50.menuRow(composer, row, item(row));
        }
        return kotlin.Unit.INSTANCE;
    }
}
