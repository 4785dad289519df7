/*
 * Renders the pages that handles() accepts, one route at a time. show keys a movable group on the
 * route object and remembers a view-model owner in it. It clears that owner when the group leaves,
 * installs a back handler that pops the Navigator, and provides the owner as
 * LocalViewModelStoreOwner before page dispatches on the route's class. The page bodies share the
 * small helpers frame, row, toggle, dialog, action and provider. They read view-model state
 * through state(), which recomposes them when it changes. handles and page must list the same
 * route types.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gz91.ai.R;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The pages of jobs 7 and 8 on the navigation stack, shown by AppRoot while signed in: settings
 * (CommonRoutes.Settings), about (About), feedback (Feedback: RankUtil.feedbackScreen), the
 * quick-word editor (QuickWordArgs: RankUtil.quickWordScreen), the text editor (EditorRequest:
 * RankUtil.editorScreen), an agent's timed tasks (TimedTaskRoute), the account-and-security page
 * (AccountRoute) and the legal web pages (ErrorEvent(url, title), also while signed out). Each page
 * has its own view-model store (EntryViewModelOwner, cleared when it leaves) and the back button
 * goes back on the stack.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class RestScreens {
    private RestScreens() {
    }

    /** True when route is one of these pages. */
    public static boolean handles(Object route) {
        // Besides the routes in the class overview, this also accepts AgentPages.NewAgentRoute. A
        // type added here must get a branch in page, or page throws IllegalArgumentException.
        return route instanceof SettingsRoute || route instanceof AboutRoute || route instanceof FeedbackRoute
                || route instanceof QuickWordArgs || route instanceof EditorRequest || route instanceof TimedTaskRoute
                || route instanceof ErrorEvent || route instanceof AgentPages.NewAgentRoute || route instanceof AccountRoute;
    }

    /** Shows route's page (one that handles() accepts). */
    public static void show(Object route, Object composer) {
        Composer c = UiNodes.composer(composer);
        // Keying the group by the route object lets each stack entry keep its own remembered owner
        // even when entries above or below it come and go.
        c.startMovableGroup(0x5e4001, route);
        Object remembered = c.rememberedValue();
        // The instanceof test also serves as the first-composition check. Whatever rememberedValue
        // returns before anything is stored fails it, so exactly one owner is created per keyed
        // group.
        if (!(remembered instanceof EntryViewModelOwner)) {
            remembered = new EntryViewModelOwner((br1) OwnerLookup.current(c));
            c.updateRememberedValue(remembered);
        }
        EntryViewModelOwner owner = (EntryViewModelOwner) remembered;
        // The owner is the effect's key. Leaving composition runs the returned callback, which
        // clears every view model the page created, so a reopened page starts fresh.
        DisposableEffectJob.disposableEffect(c, (Function1<Object, Object>) scope -> (Function0<Unit>) () -> {
            owner.clear();
            return Unit.INSTANCE;
        }, owner);
        // The back handler is always enabled, so system back on any of these pages pops the
        // Navigator instead of reaching a handler below.
        BackHandlers.handle(null, true, null, (Function0<Unit>) () -> {
            Navigator.back();
            return Unit.INSTANCE;
        }, c, 0);
        // Providing the owner here makes every AppRoot.viewModel lookup inside the page resolve in
        // this page's store rather than a shared one.
        UiHelpers.CompositionLocalProvider(CompositionLocals.LocalViewModelStoreOwner.provides(owner),
                (Function2<Object, Object, Object>) (pc, changed) -> {
                    page(route, owner, UiNodes.composer(pc));
                    return Unit.INSTANCE;
                }, c, 0);
        c.endMovableGroup();
    }

    static void page(Object route, EntryViewModelOwner owner, Composer c) {
        if (route instanceof SettingsRoute) {
            // Each branch has its own replace-group key, so a different route type replaces the
            // slot contents instead of reusing another page's remembered state.
            c.startReplaceGroup(0x5e4002);
            settings((SettingsViewModel) AppRoot.viewModel(SettingsViewModel.class, owner, c), c);
            c.endReplaceGroup();
        } else if (route instanceof AboutRoute) {
            c.startReplaceGroup(0x5e4003);
            ResultUtils.renderHost((AboutViewModel) AppRoot.viewModel(AboutViewModel.class, owner, c), c, 0);
            c.endReplaceGroup();
        } else if (route instanceof FeedbackRoute) {
            c.startReplaceGroup(0x5e4004);
            RankUtil.feedbackScreen(null, c, 0);
            c.endReplaceGroup();
        } else if (route instanceof QuickWordArgs) {
            c.startReplaceGroup(0x5e4005);
            RankUtil.quickWordScreen((QuickWordArgs) route, null, c, 0);
            c.endReplaceGroup();
        } else if (route instanceof EditorRequest) {
            c.startReplaceGroup(0x5e4006);
            ((EditorViewModel) AppRoot.viewModel(EditorViewModel.class, owner, c)).open((EditorRequest) route);
            RankUtil.editorScreen(null, c, 0);
            c.endReplaceGroup();
        } else if (route instanceof TimedTaskRoute) {
            c.startReplaceGroup(0x5e4007);
            timedTasks((TimedTaskRoute) route, (ScheduleTaskViewModel) AppRoot.viewModel(ScheduleTaskViewModel.class, owner, c), c);
            c.endReplaceGroup();
        } else if (route instanceof ErrorEvent) {
            c.startReplaceGroup(0x5e4008);
            webPage((ErrorEvent) route, c);
            c.endReplaceGroup();
        } else if (route instanceof AgentPages.NewAgentRoute) {
            c.startReplaceGroup(0x5e4009);
            AgentPages.newAgent(owner, c);
            c.endReplaceGroup();
        } else if (route instanceof AccountRoute) {
            c.startReplaceGroup(0x5e400a);
            account(c);
            c.endReplaceGroup();
        } else {
            throw new IllegalArgumentException("not a page of RestScreens: " + route);
        }
    }

    // Adapts a Runnable to a Kotlin Function0 that returns Unit, for the many Compose callbacks
    // built below.
    static Function0<Unit> action(Runnable run) {
        return () -> {
            run.run();
            return Unit.INSTANCE;
        };
    }

    static Provider provider(Runnable run) {
        return new Provider() {
            @Override
            public Object invoke() {
                run.run();
                return Unit.INSTANCE;
            }
        };
    }

    /** A settings row (the Kotlin grab-bag's subtitledText): title, subtitle, trailing text or content, arrow, click. */
    static void row(Composer c, String title, long titleColor, String subtitle, String trailing, Object trailingContent, boolean arrow,
            Function0<Unit> onClick) {
        // Each set bit marks a parameter left to subtitledText's default, and the values passed
        // for those slots are ignored. A row with only a title and a click gives 2 | 0x40 | 0x80 |
        // 0x100 = 0x1C2. Adding a subtitle clears 0x40, giving 0x182.
        int defaults = (titleColor == 0L ? 2 : 0) | (subtitle == null ? 0x40 : 0) | (trailing == null ? 0x80 : 0)
                | (trailingContent == null ? 0x100 : 0) | (onClick == null ? 0x2000 : 0);
        ComposeUiUtilsKtKt.subtitledText(title, titleColor, null, 0L, subtitle, trailing, (Function2) trailingContent, arrow, true, 16f,
                16f, onClick, c, 0, 0, defaults);
    }

    /** A switch as a row's trailing content. */
    static Object toggle(boolean checked, Function1<Boolean, Unit> onChange) {
        // checked is captured when the lambda is built, so the switch shows the new value only
        // after the caller recomposes with fresh state.
        return (Function2<Object, Object, Object>) (tc, changed) -> {
            UiMaterial.toggle(true, checked, onChange, null, true, ColorOps.Unspecified, ColorOps.Unspecified, tc);
            return Unit.INSTANCE;
        };
    }

    /** A dialog: content (a column's (scope, composer, changed) body, padded by padding) on a white rounded card. */
    static void dialog(Object onDismiss, float padding, Object content, Object composer) {
        // The card sits 24 dp inside the dialog with 12 dp corners, and the content column gets
        // the caller's padding. content is handed straight to the column, so it must take (scope,
        // composer, changed).
        UiMaterial.dialog(onDismiss, (Function2<Object, Object, Object>) (dc, dch) -> {
            UiMaterial.surface(UiModifiers.padding(ModifierCompanion.INSTANCE, 24f), Shapes.rounded(12f), ColorOps.White,
                    ColorOps.Unspecified, 0f, ColorOps.Unspecified, (Function2<Object, Object, Object>) (sc, sch) -> {
                        UiLayouts.column(UiModifiers.padding(ModifierCompanion.INSTANCE, padding), ArrangementSpec.Top,
                                AlignmentValues.CenterHorizontally, content, sc);
                        return Unit.INSTANCE;
                    }, dc);
            return Unit.INSTANCE;
        }, composer);
    }

    static Object state(Object flow, Composer c) {
        // Must be called in the same order on every composition, like any composable read. Callers
        // cast the returned value themselves.
        return g32.q(flow, c).getValue();
    }

    static void frame(Composer c, int titleRes, Object title, Object actions, Function3<Object, Object, Object, Object> content) {
        // A titleRes of 0 is sent as null so that the title object is shown instead. The
        // navigation action always pops the Navigator.
        CommonUi.screenScaffold(null, titleRes != 0 ? titleRes : null, title, null, actions, true, false, action(Navigator::back), null,
                0L, null, null, true, 0L, 0L, content, c, 0, 0, 0);
    }

    // ---- settings ----

    /**
     * The settings page: its title (SettingsContent), the account-and-security row (ScreenContent
     * 16), sound and vibration (on and off through ViewActionTask 2 and 1 where it has them), hiding
     * the start page (ScreenContent 17), the cache and about rows (ScreenContent 18), and the logout
     * button (ScreenContent 11). The rows' navigation events (UiEvents) open their pages while the
     * page shows.
     */
    static void settings(SettingsViewModel vm, Composer c) {
        // Boolean.TRUE.equals turns a null state value into false, so the switch shows off until
        // the flow emits.
        boolean sound = Boolean.TRUE.equals(state(vm.soundState, c));
        boolean vibration = Boolean.TRUE.equals(state(vm.vibrationState, c));
        // Built anew on each composition. The setters below call them through provide().
        ViewActionTask soundOn = new ViewActionTask(0, vm, SettingsViewModel.class, "soundOn", "soundOn()V", 0, 0, 2);
        ViewActionTask vibrationOff = new ViewActionTask(0, vm, SettingsViewModel.class, "vibrationOff", "vibrationOff()V", 0, 0, 1);
        // Turning sound on goes through soundOn.provide(), while turning it off writes false
        // directly into soundState. The vibration setter is the mirror image.
        Function1<Boolean, Unit> setSound = on -> {
            if (on) {
                soundOn.provide();
            } else {
                vm.soundState.setValue(false);
            }
            return Unit.INSTANCE;
        };
        Function1<Boolean, Unit> setVibration = on -> {
            if (on) {
                vm.vibrationOn();
            } else {
                vibrationOff.provide();
            }
            return Unit.INSTANCE;
        };
        // The collector is keyed by vm, so it starts once per view model and stops when the page
        // leaves. Of all UiEvents, ChatActionHandled opens the account page and ReplyActionHandled
        // goes through vm.openAbout; every other event is ignored.
        LaunchedEffectJob.launchedEffect(c, (Function2<Object, Object, Object>) (scope, continuation) ->
                UiEvents.events.collect(new FlowCollector() {
                    @Override
                    public Object emit(Object event, Continuation emitContinuation) {
                        if (event == ChatActionHandled.INSTANCE) {
                            Navigator.open(AccountRoute.INSTANCE);
                        } else if (event == ReplyActionHandled.INSTANCE) {
                            vm.openAbout();
                        }
                        return Unit.INSTANCE;
                    }
                }, (Continuation) continuation), vm);
        frame(c, 0, new SettingsContent(120f), null, (padding, pc, changed) -> {
            UiLayouts.column(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), ArrangementSpec.Top, AlignmentValues.Start,
                    (Function3<Object, Object, Object, Object>) (scope, p, ch) -> {
                        Composer q = UiNodes.composer(p);
                        new ScreenContent(16).invoke(scope, q, 0);
                        // The row's click inverts the value read at the last composition, so a tap
                        // on the row and a tap on the switch lead to the same setter.
                        row(q, "声音", 0L, null, null, toggle(sound, setSound), false, action(() -> setSound.invoke(!sound)));
                        row(q, "震动", 0L, null, null, toggle(vibration, setVibration), false, action(() -> setVibration.invoke(!vibration)));
                        new ScreenContent(17).invoke(scope, q, 0);
                        new ScreenContent(18).invoke(scope, q, 0);
                        UiLayouts.spacer(UiModifiers.height(ModifierCompanion.INSTANCE, 24f), q);
                        // The logout button fills the width less 16 dp on each side, and its label
                        // is ScreenContent 11.
                        UiMaterial.button(action(vm::logout), UiModifiers.padding(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f),
                                16f, 0f), true, Shapes.rounded(8f), ColorOps.Unspecified, ColorOps.Unspecified, 0f, ColorOps.Unspecified, null,
                                new ScreenContent(11), q);
                        return Unit.INSTANCE;
                    }, pc);
            return Unit.INSTANCE;
        });
    }

    /** The account-and-security page (the settings row's ProfileNavigator.toProfile opens it). */
    public static final class AccountRoute {
        /**
         * A single instance, so navigation can push AccountRoute.INSTANCE and page still matches
         * it with instanceof.
         */
        public static final AccountRoute INSTANCE = new AccountRoute();

        private AccountRoute() {
        }

        @Override
        public String toString() {
            return "AccountSecurity";
        }
    }

    /** The account-and-security page: the WeChat and QQ rows (ScreenContent 9), then the password and account section (ScreenContent 12). */
    static void account(Composer c) {
        // The title comes from a string resource, and there is no action slot.
        frame(c, R.string.settings_account_security, null, null, (padding, pc, changed) -> {
            UiLayouts.column(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), ArrangementSpec.Top, AlignmentValues.Start,
                    (Function3<Object, Object, Object, Object>) (scope, p, ch) -> {
                        new ScreenContent(9).invoke(scope, p, 0);
                        new ScreenContent(12).invoke(scope, p, 0);
                        return Unit.INSTANCE;
                    }, pc);
            return Unit.INSTANCE;
        });
    }

    // ---- about ----

    /**
     * The about page: the first commit's list (ScreenContent2 variant 1: version, dark mode,
     * feedback, the two legal pages, delete account), the other legal pages and logout (their
     * first-commit rows are in the left-out ComposeLambdaSwitch), the dark-mode choice, and the
     * delete-account dialog (ScreenContent2 variant 0: the warning, the code box with the get-code
     * label, cancel and confirm). VerificationCodeAction mode 0 is its restart lambda.
     */
    static void about(AboutViewModel vm, Composer c) {
        // A restart group lets Compose recompose this page on its own. It must be ended before the
        // scope is read at the bottom.
        c.startRestartGroup(0x5e4012);
        // Looked up in OwnerLookup.current(c), not in an owner passed in by the caller. The
        // dark-mode state and the dialog setters therefore live in whatever store that lookup
        // returns.
        SettingsViewModel settings = (SettingsViewModel) AppRoot.viewModel(SettingsViewModel.class, OwnerLookup.current(c), c);
        boolean deleteDialog = Boolean.TRUE.equals(state(vm.deleteDialogState, c));
        boolean darkModeDialog = Boolean.TRUE.equals(state(settings.darkModeState, c));
        CodeLabel codeLabel = (CodeLabel) state(vm.codeState, c);
        frame(c, R.string.settings_about_app, null, null, (padding, pc, changed) -> {
            Composer p = UiNodes.composer(pc);
            // begin here must pair with the UiNodes.end after the logout row. Anything emitted
            // between them lands in the column.
            UiNodes.begin(p, LayoutPolicies.column(ArrangementSpec.Top, AlignmentValues.Start),
                    UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f));
            // The version row's click is the list's no-op (SimpleAction 27).
            new ScreenContent2(settings.darkMode(), vm.application, new SimpleAction(27), new ViewActionTask(0, settings, SettingsViewModel.class, "showDarkModeDialog", "showDarkModeDialog()V", 0, 0, 0),
                    provider(vm::showDeleteDialog)).invoke(LayoutScope.INSTANCE, p, 0);
            // Each legal row passes its url and title to vm.openPage, and the last argument is the
            // title that page shows.
            page(p, vm, R.string.about_privacy_list, AboutViewModel.PERSONAL_INFO_URL, "个人信息清单");
            page(p, vm, R.string.about_privacy_sdk, AboutViewModel.SDK_LIST_URL, "三方信息共享清单");
            page(p, vm, R.string.about_privacy_business_license, AboutViewModel.BUSINESS_LICENSE_URL, "营业执照");
            row(p, UiImages.stringResource(R.string.about_logout, p), StatusColors.ERROR, null, null, null, false, action(vm::logout));
            UiNodes.end(p);
            // Lies outside the column, so the dark-mode chooser does not shift the rows. It shows
            // when darkModeDialog is true, and its dismiss goes back through settings.
            ComposeUiUtilsKtKt.darkModeSetting(darkModeDialog, settings.darkMode(), (Function1<DarkMode, Unit>) chosen -> {
                settings.selectDarkMode(chosen);
                return Unit.INSTANCE;
            }, action(settings::dismissDarkModeDialog), p, 0);
            // Both branches open a replace group with their own key, the else one empty, so the
            // slots after this point line up whether the dialog shows or not.
            if (deleteDialog) {
                p.startReplaceGroup(0x5e4010);
                dialog(action(vm::dismissDeleteDialog), 0f, new ScreenContent2(provider(vm::sendCode), codeLabel, vm.codeInput,
                        provider(vm::dismissDeleteDialog), provider(vm::deleteAccount)), p);
                p.endReplaceGroup();
            } else {
                p.startReplaceGroup(0x5e4011);
                p.endReplaceGroup();
            }
            return Unit.INSTANCE;
        });
        // endRestartGroup returns null when nothing in the body can trigger a restart. In that
        // case no restart lambda is installed.
        RestartScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new VerificationCodeAction(vm, 0);
        }
    }

    // This overload adds an arrow and a click that calls openPage. The five-argument signature
    // keeps it apart from the route dispatcher.
    static void page(Composer c, AboutViewModel vm, int labelRes, String url, String title) {
        row(c, UiImages.stringResource(labelRes, c), 0L, null, null, null, true, action(() -> vm.openPage(url, title)));
    }

    // ---- timed tasks ----

    static void timedTasks(TimedTaskRoute route, ScheduleTaskViewModel vm, Composer c) {
        // Compares by reference, so recompositions for the same contact do not call open again. A
        // different contact object, even for the same agent, reloads.
        if (vm.agentStore.selected != route.contact) {
            vm.open(route.contact);
        }
        List<?> tasks = (List<?>) state(vm.tasksState, c);
        LoadStatus status = (LoadStatus) state(vm.status, c);
        boolean dialog = Boolean.TRUE.equals(state(vm.isOpen, c));
        boolean repeat = Boolean.TRUE.equals(state(vm.repeatEnabled, c));
        Object time = state(vm.timePicker.selectedTime, c);
        // Kept in the composition rather than the view model, so the typed time survives
        // recomposition but is lost when the page leaves.
        Object timeText = c.rememberedValue();
        if (!(timeText instanceof InputState)) {
            timeText = new InputState();
            c.updateRememberedValue(timeText);
        }
        InputState timeField = (InputState) timeText;
        // A route without a contact shows an empty name line instead of failing.
        String agentName = route.contact != null ? route.contact.name : "";
        Function3<Object, Object, Object, Object> actions = (scope, ac, ach) -> {
            AppWidgets.textButton("添加", action(vm::showAddDialog), null, 0L, true, ac);
            return Unit.INSTANCE;
        };
        frame(c, R.string.claw_time_task, null, actions, (padding, pc, changed) -> {
            Composer p = UiNodes.composer(pc);
            UiNodes.begin(p, LayoutPolicies.column(ArrangementSpec.Top, AlignmentValues.Start),
                    UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f));
            AppText.simple(agentName, UiModifiers.padding(ModifierCompanion.INSTANCE, 16f, 8f), TextTone.SECONDARY, TextRole.BODY_MEDIUM,
                    0L, null, 1, null, p);
            for (Object item : tasks) {
                TimedTask task = (TimedTask) item;
                // Keyed by task id, so each row keeps its own slot and delete button when tasks
                // before it are removed or reordered.
                p.startMovableGroup(0x5e4020, task.id);
                Object delete = (Function2<Object, Object, Object>) (dc, dch) -> {
                    AppWidgets.textButton(UiImages.stringResource(R.string.delete_task, dc), action(() -> vm.deleteTask(task)), null,
                            StatusColors.ERROR, true, dc);
                    return Unit.INSTANCE;
                };
                // The subtitle is the schedule followed by a daily or once-only marker. A schedule
                // of "08:30" with repeat true shows "08:30" and the daily text after a space.
                row(p, task.message, 0L, task.schedule + (task.repeat ? " 每天" : " 仅一次"), null, delete, false, null);
                p.endMovableGroup();
            }
            // The loading indicator shows under any rows already listed. The empty text appears
            // only when loading is over and the list is empty, and it tells an error apart from a
            // real empty list.
            if (status == LoadStatus.LOADING || status == LoadStatus.REFRESHING) {
                p.startReplaceGroup(0x5e4021);
                FnCalls.call(RankUtil.composableSix, null, p, 0);
                p.endReplaceGroup();
            } else if (tasks.isEmpty()) {
                p.startReplaceGroup(0x5e4022);
                AppText.simple(status == LoadStatus.ERROR ? "加载失败" : "还没有定时任务", UiModifiers.padding(ModifierCompanion.INSTANCE, 16f),
                        TextTone.TERTIARY, TextRole.BODY_MEDIUM, 0L, null, 1, null, p);
                p.endReplaceGroup();
            } else {
                p.startReplaceGroup(0x5e4023);
                p.endReplaceGroup();
            }
            UiNodes.end(p);
            // Visible while vm.isOpen is true. Dismissing goes through vm.dismissAddDialog, so the
            // view model decides when the sheet closes.
            AppWidgets.bottomSheet(dialog, action(vm::dismissAddDialog), null, 0L, 16f, (Function3<Object, Object, Object, Object>) (s, sc, sch) -> {
                Composer q = UiNodes.composer(sc);
                UiNodes.begin(q, LayoutPolicies.column(ArrangementSpec.spacedBy(12f), AlignmentValues.Start),
                        UiModifiers.padding(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), 16f, 8f));
                AppText.simple(UiImages.stringResource(R.string.claw_time_task, q), null, null, TextRole.TITLE_MEDIUM, 0L, null, 1, null, q);
                CommonUi.field(vm.input, new HintTextContent(vm.input, 6), false, 3, 5, q);
                // The placeholder shows the picked time when there is one, otherwise a hint with
                // the expected format.
                CommonUi.field(timeField, time != null ? String.valueOf(time) : "执行时间（HH:mm）", true, 1, 1, q);
                row(q, "每天重复", 0L, null, null, toggle(repeat, on -> {
                    vm.repeatEnabled.setValue(on);
                    return Unit.INSTANCE;
                }), false, action(() -> vm.repeatEnabled.setValue(!repeat)));
                // Order matters: the typed time is put into the picker first, so addTask runs with
                // it when it is valid. Invalid text leaves the earlier pick in place.
                AppWidgets.filledButton(UiImages.stringResource(R.string.add, q), action(() -> {
                    pickTime(vm, String.valueOf(timeField.getText()).trim());
                    vm.addTask();
                }), UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), 0L, 0L, Float.NaN, 44f, null, true, false, q);
                UiNodes.end(q);
                return Unit.INSTANCE;
            }, p);
            return Unit.INSTANCE;
        });
    }

    /** The typed time ("H:mm" or "HH:mm") becomes the picked time; anything else leaves the pick as it is. */
    static void pickTime(ScheduleTaskViewModel vm, String text) {
        // Hours 0 to 23 with an optional leading zero, and minutes always as two digits. "7:05"
        // selects 7 and 5, "07:05" does too, and "24:00", "7:5" and "19:60" change nothing. The
        // pattern is compiled on every call.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^([01]?\\d|2[0-3]):([0-5]\\d)$").matcher(text);
        if (m.matches()) {
            vm.timePicker.select(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)));
        }
    }

    // ---- web pages ----

    /**
     * A legal page (ErrorEvent(url, title)): the page in a WebView under the title bar, whose ⋮
     * (ScreenContent2 3: ClawScreenLambda 25) opens the menu of ScreenContent2 4: refresh (the
     * refresh flag makes WebViewReloader reload the view, then clears it), open in the browser,
     * share.
     */
    static void webPage(ErrorEvent event, Composer c) {
        Context context = (Context) c.consume(CompositionLocals.LocalContext);
        String url = event.url();
        // A missing title falls back to the url, for both the bar title and the header page.
        String title = event.title() != null ? event.title() : url;
        // All three states are remembered in the composition, so the menu, refresh flag and view
        // survive recomposition but not leaving the page.
        SnapshotMutableState menuOpen = (SnapshotMutableState) AgentPages.remember(c, () -> StateFactory.mutableStateOf(Boolean.FALSE));
        SnapshotMutableState refresh = (SnapshotMutableState) AgentPages.remember(c, () -> StateFactory.mutableStateOf(Boolean.FALSE));
        SnapshotMutableState webView = (SnapshotMutableState) AgentPages.remember(c, () -> StateFactory.mutableStateOf(null));
        boolean refreshing = Boolean.TRUE.equals(refresh.getValue());
        // Keyed by the refresh flag, so each flip starts the effect again. Setting the flag to
        // true runs WebViewReloader with the stored view. Its callback sets the flag back to
        // false, which starts the effect once more with false.
        LaunchedEffectJob.launchedEffect(c, (Function2<Object, Object, Object>) (scope, continuation) ->
                new WebViewReloader(refreshing, (NoArgFunction) () -> {
                    refresh.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }, webView, null, 2).invokeSuspend(Unit.INSTANCE), refreshing);
        // Packs the url and title into a Contact so that ScreenContent2's header can take them.
        // The remaining fields are empty or false.
        Contact page = Contact.of(url, title, "", url, 0, "", "", "", url, "", "", "", false);
        ScreenContent2 header = new ScreenContent2(ActiveSession.INSTANCE, page, provider(() -> refresh.setValue(Boolean.TRUE)),
                provider(() -> openInBrowser(context, url)), menuOpen);
        // The row scope the slot receives is ignored, and the header gets HEADER_SCOPE instead.
        Function3<Object, Object, Object, Object> actions = (row, ac, ach) -> header.invoke(HEADER_SCOPE, ac, 0);
        frame(c, 0, title, actions, (padding, pc, changed) -> {
            // The factory makes a WebView with a default client and loads url on creation. The
            // stored result gives WebViewReloader something to reload.
            webView.setValue(UiLayouts.androidView(ctx -> {
                WebView view = new WebView(ctx);
                view.setWebViewClient(new WebViewClient());
                view.loadUrl(url);
                return view;
            }, UiModifiers.fillMaxSize(ModifierCompanion.INSTANCE, 1f), pc));
            return Unit.INSTANCE;
        });
    }

    /** The receiver ScreenContent2's header body takes (it only checks it is there). */
    static final ScopeHolder HEADER_SCOPE = new ScopeHolder(null);

    static void openInBrowser(Context context, String url) {
        try {
            // FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity. A missing browser
            // raises ActivityNotFoundException, a RuntimeException, so the user sees an error
            // message instead of a crash.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (RuntimeException e) {
            ErrorCallback.showError("无法打开网页");
        }
    }
}
