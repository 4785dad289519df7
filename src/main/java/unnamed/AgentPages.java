/*
 * Composes the page from two remembered cells, the template list and the picked template, and from
 * view models that model() takes out of the owner's store. Templates are fetched once on a
 * background executor and written back through the main handler. Tapping a row stores its
 * template, and the next composition then adds the name dialog bound to a view model keyed by that
 * template. When the bind model finishes, the page launches a single navigation back.
 */
package unnamed;

import com.gz91.ai.R;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The new-connection page (job 7), opened by the chat drawer's "新建连接" row (ScreenContent 4):
 * the agent templates (api/claw/templates), each creating an agent from it with the name the user
 * enters (AgentViewModel, CreateAgentLambda), and below them the bind section for an agent the
 * user's own installation made (AppUtils.BindAgentSection, ez1). RestScreens shows it (its own
 * view-model store, the back button leaves it); it leaves itself once an agent is created (AgentViewModel
 * onCreated) or the bind section is done (ez1 finished); then the chat loads its agent list again.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class AgentPages {
    private AgentPages() {
    }

    /** The new-connection page on the navigation stack. */
    public static final class NewAgentRoute {
        public static final NewAgentRoute INSTANCE = new NewAgentRoute();

        private NewAgentRoute() {
        }

        @Override
        public String toString() {
            return "NewAgent";
        }
    }

    // Keeps a value in the composer's slot at this call position. The first composition sees the
    // EMPTY marker, makes the value and stores it; later compositions get the stored one back.
    // These calls must therefore run in the same order every time.
    static Object remember(Composer c, java.util.function.Supplier<Object> make) {
        Object value = c.rememberedValue();
        if (value == ComposerEmpty.EMPTY) {
            value = make.get();
            c.updateRememberedValue(value);
        }
        return value;
    }

    /** The page's content (RestScreens shows it with its own view-model store and back button). */
    static void newAgent(EntryViewModelOwner owner, Composer c) {
        // Leaving the page, the chat loads its agent list again (with the agent made or bound here).
        ChatViewModel chat = (ChatViewModel) AppRoot.viewModel(ChatViewModel.class, (wq5) owner.host, c);
        // The effect is keyed on owner, so the returned function runs when the page leaves
        // composition or the owner changes, not on each recomposition.
        DisposableEffectJob.disposableEffect(c, (Function1<Object, Object>) scope -> (Function0<Unit>) () -> {
            chat.refresh();
            return Unit.INSTANCE;
        }, owner);
        // loadTemplates runs inside remember, so the background fetch starts only on this page's
        // first composition.
        StateCell<List<ClawTemplate>> templates = (StateCell<List<ClawTemplate>>) remember(c, () -> loadTemplates());
        StateCell<ClawTemplate> selected = (StateCell<ClawTemplate>) remember(c, () -> new StateCell<ClawTemplate>(null));
        List<ClawTemplate> shown = (List<ClawTemplate>) RestScreens.state(templates, c);
        ClawTemplate template = (ClawTemplate) RestScreens.state(selected, c);
        RestScreens.frame(c, R.string.add_new_connect, null, null, (padding, pc, changed) -> {
            AppWidgets.column(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), null, null, true, 0f,
                    (Function3<Object, Object, Object, Object>) (scope, cc, ch) -> {
                        Composer p = UiNodes.composer(cc);
                        for (ClawTemplate t : shown) {
                            // Movable groups keyed by template id keep each row's slots with its
                            // template if the list order changes.
                            p.startMovableGroup(0x5e4102, t.id);
                            RestScreens.row(p, t.name, 0L, t.description, null, null, true, RestScreens.action(() -> selected.setValue(t)));
                            p.endMovableGroup();
                        }
                        AppUtils.BindAgentSection((po0) scope, null, (nn1) p, 0);
                        // The null key puts the bind section's model under the type's default key,
                        // so every composition gets the same instance.
                        ez1 bind = (ez1) model(owner, ez1.class, null, new h1(27, scope), p);
                        if (Boolean.TRUE.equals(RestScreens.state(bind.finished, p))) {
                            p.startReplaceGroup(0x5e4103);
                            // The effect is keyed on bind and runs after composition, not during
                            // it. It is not relaunched while this branch stays composed with the
                            // same model, so the back navigation happens once.
                            LaunchedEffectJob.launchedEffect(p, (Function2<Object, Object, Object>) (s, k) -> {
                                Navigator.back();
                                return Unit.INSTANCE;
                            }, bind);
                            p.endReplaceGroup();
                        } else {
                            p.startReplaceGroup(0x5e4104);
                            p.endReplaceGroup();
                        }
                        return Unit.INSTANCE;
                    }, pc, 2 | 4 | 16);
            Composer p = UiNodes.composer(pc);
            if (template != null) {
                p.startReplaceGroup(0x5e4105);
                // Keyed by template id: picking another template gets its own model, while picking
                // the same one again reuses the stored model and its state.
                AgentViewModel vm = (AgentViewModel) model(owner, AgentViewModel.class, "agent:" + template.id, new h1(28, template), p);
                // The name dialog shows until a name is sent (visibleState null before that).
                if (RestScreens.state(vm.visibleState, p) == null) {
                    // Both dismissal callbacks clear the picked template, which drops this group
                    // and the dialog on the next composition.
                    Function0<Unit> dismiss = RestScreens.action(() -> selected.setValue(null));
                    nb4.m(UiImages.stringResource(R.string.create_name_hint, p), null, null, null, null, false, false, false, 0L,
                            new CreateAgentLambda(vm, 0), dismiss, dismiss, p, 6, 0, 510);
                }
                p.endReplaceGroup();
            } else {
                p.startReplaceGroup(0x5e4106);
                p.endReplaceGroup();
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * The page's view model of type, kept under key in owner's store (null: the default key, as
     * the view-model composable keeps it), made with the creation callback.
     */
    static Object model(EntryViewModelOwner owner, Class type, String key, h1 callback, Composer c) {
        c73 extras = v33.z0(owner.e(), callback);
        wr1 factory = UiFunctions.modelFactory(owner, c);
        return key == null ? ModelProvider.get(owner, type, factory, extras) : ModelProvider.get(owner, key, type, factory, extras);
    }

    /** The templates, loaded once in the background (empty until they come). */
    static StateCell<List<ClawTemplate>> loadTemplates() {
        // The cell starts empty so the page can compose before the fetch ends. An empty list is
        // also what a failed fetch leaves behind.
        StateCell<List<ClawTemplate>> cell = new StateCell<>(Collections.emptyList());
        ImageStateHolder.DECODERS.execute(() -> {
            List<ClawTemplate> list;
            // require throws ApiException without a throws clause, so it is unchecked and is
            // caught here along with other runtime failures. The page then keeps the empty list,
            // and nothing retries the fetch.
            try {
                list = new AgentRepository(new ApiClient()).templates();
            } catch (RuntimeException e) {
                list = Collections.emptyList();
            }
            // list is assigned in both try and catch, so it is not effectively final, and the
            // lambda needs this copy.
            List<ClawTemplate> result = list;
            ImageStateHolder.MAIN.post(() -> cell.setValue(result));
        });
        return cell;
    }
}
