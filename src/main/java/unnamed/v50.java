/*
 * Composes the drawer's content as a restartable lambda. When the composer reports nothing to do
 * it skips; otherwise it emits a title, one movable group per agent, a new-connection row and a
 * settings entry. Each agent row is keyed by its contact id and is marked current by comparing ids
 * with activeClaw. Both navigation entries snap the drawer closed and then open their page.
 */
package unnamed;

import com.gz91.ai.R;

import java.util.List;
import java.util.Map;

/**
 * The chat page's drawer (composer, changed): the title "菜单", then one row per agent: the first
 * commit's row content (EditButtonLambda: its name, and on the current one the "编辑" button that
 * opens the agent's sheet, d70), its state line from clawStates, a click switching to it
 * (onClawClick, which also closes the drawer), and "置顶" (onSetTopClaw); then the "新建连接" row
 * (ScreenContent 4) opening the new-connection page (AgentPages: create an agent from a template,
 * or bind one), and "设置" opening the settings page.
 */
public final class v50 implements pm1 {
    public final na0 connection;
    public final e41 drawerState;
    public final xm0 scope;
    public final lq activeClaw;
    public final List claws;
    public final Map clawStates;
    public final lm1 onSwitchClaw;
    public final lm1 onSetTopClaw;
    public final lm1 onDeleteClaw;
    public final lm1 onClawClick;
    public final pm1 onEditClawName;

    public v50(na0 connection, e41 drawerState, xm0 scope, lq activeClaw, List claws, Map clawStates, lm1 onSwitchClaw, lm1 onSetTopClaw,
            lm1 onDeleteClaw, lm1 onClawClick, pm1 onEditClawName) {
        this.connection = connection;
        this.drawerState = drawerState;
        this.scope = scope;
        this.activeClaw = activeClaw;
        this.claws = claws;
        this.clawStates = clawStates;
        this.onSwitchClaw = onSwitchClaw;
        this.onSetTopClaw = onSetTopClaw;
        this.onDeleteClaw = onDeleteClaw;
        this.onClawClick = onClawClick;
        this.onEditClawName = onEditClawName;
    }

    @Override
    public Object m(Object composerObject, Object changedObject) {
        nn1 composer = (nn1) composerObject;
        int changed = (Integer) changedObject;
        // T receives bit 0 of changed and whether the low two bits differ from 2. When it returns
        // false the body is not run; W is called and Unit is returned.
        if (!composer.T(changed & 1, (changed & 3) != 2)) {
            composer.W();
            return kotlin.Unit.INSTANCE;
        }
        Composer c = (Composer) composer;
        AppText.simple(q32.C(R.string.claw_menu, c), UiModifiers.padding(ModifierCompanion.INSTANCE, 16f, 16f), null, TextRole.TITLE_MEDIUM,
                0L, FontWeight.MEDIUM, 1, null, c);
        // Looked up on every run, with the owner taken from dq2.a; the edit callback below
        // captures it.
        ChatViewModel vm = (ChatViewModel) AppRoot.viewModel(ChatViewModel.class, dq2.a(c), c);
        // Ignores the agent it is given and only makes the view model's more menu visible.
        Callback onEdit = new Callback() {
            @Override
            public Object invoke(Object claw) {
                vm.setMoreMenuVisible(true);
                return kotlin.Unit.INSTANCE;
            }
        };
        for (int i = 0; i < claws.size(); i++) {
            Object claw = claws.get(i);
            Contact contact = (Contact) claw;
            // Keying the group by contact.id instead of position keeps each row's remembered state
            // with its agent when the list order changes; every start is matched by the
            // endMovableGroup call below.
            c.startMovableGroup(0x1a7ec0, contact.id);
            // Compared by id, so a different Contact object for the same agent still counts as
            // current; a null activeClaw makes no row current.
            boolean current = activeClaw != null && ((Contact) activeClaw).id.equals(contact.id);
            // A null map, or an id missing from it, gives no state, and the state line is then
            // skipped.
            Object state = clawStates != null ? clawStates.get(contact.id) : null;
            AppWidgets.column(UiModifiers.padding(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), 16f, 8f), null, null, false, 2f,
                    (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (col, cc, ch) -> {
                        AppWidgets.row(UiModifiers.clickable(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), true, null, null,
                                FnAdapters.bind(onClawClick, claw)), null, AlignmentValues.CenterVertically, false, 0f,
                                new EditButtonLambda(contact, onEdit,
                                        new ReadOnlyState((kotlinx.coroutines.flow.StateFlow) kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(current))), cc, 2);
                        // String.valueOf turns the state into text; an empty result is skipped
                        // just like a null state.
                        if (state != null && !String.valueOf(state).isEmpty()) {
                            AppText.simple(String.valueOf(state), null, TextTone.SECONDARY, TextRole.BODY_SMALL, 0L, null, 1, null, cc);
                        }
                        // Each pin button is bound to its own claw through FnAdapters.bind, so a
                        // click reports that agent.
                        AppWidgets.textButton("置顶", FnAdapters.bind(onSetTopClaw, claw), null, 0L, true, cc);
                        return kotlin.Unit.INSTANCE;
                    }, c, 2 | 4);
            c.endMovableGroup();
        }
        AppWidgets.row(UiModifiers.padding(UiModifiers.clickable(ModifierCompanion.INSTANCE, true, null, null,
                (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> {
                    drawerState.snapTo(f41.Closed);
                    Navigator.open(AgentPages.NewAgentRoute.INSTANCE);
                    return kotlin.Unit.INSTANCE;
                }), 16f, 12f), null, AlignmentValues.CenterVertically, false, 0f, tj5.C(0x1a7ec1, new ScreenContent(4), c), c, 2 | 8 | 16);
        AppText.simple(q32.C(R.string.settings_title, c), UiModifiers.padding(ModifierCompanion.INSTANCE, 16f, 12f), null, TextRole.BODY_LARGE,
                0L, null, 1, (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> {
                    drawerState.snapTo(f41.Closed);
                    Navigator.open(com.gz91.ai.navigation.common.CommonRoutes.Settings.INSTANCE);
                    return kotlin.Unit.INSTANCE;
                }, c);
        return kotlin.Unit.INSTANCE;
    }
}
