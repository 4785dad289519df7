package unnamed;

import com.gz91.ai.R;

/**
 * Kind 0: the chat page's "more" sheet (a column's content): 修改名称 (the rename dialog),
 * 清空聊天记录 (asks to clear the history), 重置智能体 and 删除智能体 (the current agent); each
 * closes the sheet first.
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
            vm.setMoreMenuVisible(false);
            Object current = ((kotlinx.coroutines.flow.StateFlow) vm.currentSessionState).getValue();
            switch (action) {
                case 0:
                    vm.showSelectEditNameDialog();
                    break;
                case 1:
                    vm.setDeleteDialogVisible(true);
                    break;
                case 2:
                    if (current != null) {
                        vm.resetClaw((Contact) current);
                    }
                    break;
                default:
                    if (current != null) {
                        vm.deleteClaw((Contact) current);
                    }
                    break;
            }
            return kotlin.Unit.INSTANCE;
        };
    }

    @Override
    public Object c(Object scope, Object composerObject, Object changedObject) {
        nn1 composer = (nn1) composerObject;
        int changed = (Integer) changedObject;
        if (!composer.T(changed & 1, (changed & 0x11) != 16)) {
            composer.W();
            return kotlin.Unit.INSTANCE;
        }
        int[] labels = {R.string.claw_edit_name, R.string.delete_claw_msg, R.string.claw_reset, R.string.claw_delete};
        for (int i = 0; i < labels.length; i++) {
            ((Composer) composer).startReplaceGroup(0x1a7ed0 + i);
            AppText.simple(q32.C(labels[i], composer), UiModifiers.padding(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), 24f, 14f),
                    i == 3 ? TextTone.ERROR : null, TextRole.BODY_LARGE, 0L, null, 1, item(i), composer);
            ((Composer) composer).endReplaceGroup();
        }
        return kotlin.Unit.INSTANCE;
    }
}
