package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.gz91.ai.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The pages of jobs 7 and 8 on the navigation stack, shown by AppRoot while signed in: settings
 * (CommonRoutes.Settings), about (About), feedback (Feedback: RankUtil.feedbackScreen), the
 * quick-word editor (QuickWordArgs: RankUtil.quickWordScreen), the text editor (EditorRequest:
 * RankUtil.editorScreen), an agent's timed tasks (TimedTaskRoute) and the legal web pages
 * (ErrorEvent(url, title)). Each page has its own view-model store (EntryViewModelOwner, cleared
 * when it leaves) and the back button goes back on the stack.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class RestScreens {
    private RestScreens() {
    }

    /** True when route is one of these pages. */
    public static boolean handles(Object route) {
        return route instanceof SettingsRoute || route instanceof AboutRoute || route instanceof FeedbackRoute
                || route instanceof QuickWordArgs || route instanceof EditorRequest || route instanceof TimedTaskRoute
                || route instanceof ErrorEvent || route instanceof AgentPages.NewAgentRoute;
    }

    /** Shows route's page (one that handles() accepts). */
    public static void show(Object route, Object composer) {
        Composer c = UiNodes.composer(composer);
        c.startMovableGroup(0x5e4001, route);
        Object remembered = c.rememberedValue();
        if (!(remembered instanceof EntryViewModelOwner)) {
            remembered = new EntryViewModelOwner((br1) OwnerLookup.current(c));
            c.updateRememberedValue(remembered);
        }
        EntryViewModelOwner owner = (EntryViewModelOwner) remembered;
        DisposableEffectJob.disposableEffect(c, (Function1<Object, Object>) scope -> (Function0<Unit>) () -> {
            owner.clear();
            return Unit.INSTANCE;
        }, owner);
        BackHandlers.handle(null, true, null, (Function0<Unit>) () -> {
            Navigator.back();
            return Unit.INSTANCE;
        }, c, 0);
        UiHelpers.CompositionLocalProvider(CompositionLocals.LocalViewModelStoreOwner.provides(owner),
                (Function2<Object, Object, Object>) (pc, changed) -> {
                    page(route, owner, UiNodes.composer(pc));
                    return Unit.INSTANCE;
                }, c, 0);
        c.endMovableGroup();
    }

    static void page(Object route, EntryViewModelOwner owner, Composer c) {
        if (route instanceof SettingsRoute) {
            c.startReplaceGroup(0x5e4002);
            settings((SettingsViewModel) AppRoot.viewModel(SettingsViewModel.class, owner, c), c);
            c.endReplaceGroup();
        } else if (route instanceof AboutRoute) {
            c.startReplaceGroup(0x5e4003);
            about((AboutViewModel) AppRoot.viewModel(AboutViewModel.class, owner, c),
                    (SettingsViewModel) AppRoot.viewModel(SettingsViewModel.class, owner, c), c);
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
        } else {
            throw new IllegalArgumentException("not a page of RestScreens: " + route);
        }
    }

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
        int defaults = (titleColor == 0L ? 2 : 0) | (subtitle == null ? 0x40 : 0) | (trailing == null ? 0x80 : 0)
                | (trailingContent == null ? 0x100 : 0) | (onClick == null ? 0x2000 : 0);
        ComposeUiUtilsKtKt.subtitledText(title, titleColor, null, 0L, subtitle, trailing, (Function2) trailingContent, arrow, true, 16f,
                16f, onClick, c, 0, 0, defaults);
    }

    /** A switch as a row's trailing content. */
    static Object toggle(boolean checked, Function1<Boolean, Unit> onChange) {
        return (Function2<Object, Object, Object>) (tc, changed) -> {
            UiMaterial.toggle(true, checked, onChange, null, true, ColorOps.Unspecified, ColorOps.Unspecified, tc);
            return Unit.INSTANCE;
        };
    }

    static Object state(Object flow, Composer c) {
        return g32.q(flow, c).getValue();
    }

    static void frame(Composer c, int titleRes, String title, Object actions, Function3<Object, Object, Object, Object> content) {
        CommonUi.screenScaffold(null, titleRes != 0 ? titleRes : null, title, null, actions, true, false, action(Navigator::back), null,
                0L, null, null, true, 0L, 0L, content, c, 0, 0, 0);
    }

    // ---- settings ----

    static void settings(SettingsViewModel vm, Composer c) {
        boolean dialog = Boolean.TRUE.equals(state(vm.darkModeState, c));
        boolean sound = Boolean.TRUE.equals(state(vm.soundState, c));
        boolean vibration = Boolean.TRUE.equals(state(vm.vibrationState, c));
        boolean hideSplash = Boolean.TRUE.equals(state(vm.hideSplashState, c));
        String cacheSize = (String) state(vm.cacheSizeState, c);
        DarkMode mode = vm.darkMode();
        frame(c, R.string.settings_title, null, null, (padding, pc, changed) -> {
            Composer p = UiNodes.composer(pc);
            UiNodes.begin(p, LayoutPolicies.column(ArrangementSpec.Top, AlignmentValues.Start),
                    UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f));
            int modeLabel = mode == DarkMode.DARK ? R.string.settings_dark_mode_dark
                    : mode == DarkMode.LIGHT ? R.string.settings_dark_mode_light : R.string.settings_dark_mode_follow_system;
            row(p, UiImages.stringResource(R.string.settings_dark_mode, p), 0L, null, UiImages.stringResource(modeLabel, p), null, true,
                    action(vm::showDarkModeDialog));
            row(p, "声音", 0L, null, null, toggle(sound, on -> {
                vm.setSound(on);
                return Unit.INSTANCE;
            }), false, action(() -> vm.setSound(!sound)));
            row(p, "震动", 0L, null, null, toggle(vibration, on -> {
                vm.setVibration(on);
                return Unit.INSTANCE;
            }), false, action(() -> vm.setVibration(!vibration)));
            row(p, UiImages.stringResource(R.string.settings_hide_splash, p), 0L,
                    UiImages.stringResource(R.string.settings_hide_splash_desc, p), null, toggle(hideSplash, on -> {
                        vm.setHideSplash(on);
                        return Unit.INSTANCE;
                    }), false, action(() -> vm.setHideSplash(!hideSplash)));
            row(p, UiImages.stringResource(R.string.settings_clear_cache, p), 0L, null, cacheSize, null, true, action(vm::clearCache));
            row(p, UiImages.stringResource(R.string.settings_feedback, p), 0L, null, null, null, true, action(vm::openFeedback));
            row(p, UiImages.stringResource(R.string.settings_about_app, p), 0L, null, null, null, true, action(vm::openAbout));
            row(p, UiImages.stringResource(R.string.logout, p), StatusColors.ERROR, null, null, null, false, action(vm::logout));
            UiNodes.end(p);
            ComposeUiUtilsKtKt.darkModeSetting(dialog, mode, (Function1<DarkMode, Unit>) chosen -> {
                vm.selectDarkMode(chosen);
                return Unit.INSTANCE;
            }, action(vm::dismissDarkModeDialog), p, 0);
            return Unit.INSTANCE;
        });
    }

    // ---- about ----

    static void about(AboutViewModel vm, SettingsViewModel settings, Composer c) {
        boolean deleteDialog = Boolean.TRUE.equals(state(vm.deleteDialogState, c));
        boolean darkModeDialog = Boolean.TRUE.equals(state(settings.darkModeState, c));
        frame(c, R.string.settings_about_app, null, null, (padding, pc, changed) -> {
            Composer p = UiNodes.composer(pc);
            UiNodes.begin(p, LayoutPolicies.column(ArrangementSpec.Top, AlignmentValues.Start),
                    UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f));
            // The first commit's list (ScreenContent2 variant 1): version, dark mode, feedback, the two
            // legal pages, delete account; the version row's click is the list's no-op (SimpleAction 27).
            new ScreenContent2(settings.darkMode(), vm.application, new SimpleAction(27), provider(settings::showDarkModeDialog),
                    provider(vm::showDeleteDialog)).invoke(LayoutScope.INSTANCE, p, 0);
            page(p, vm, R.string.about_privacy_list, AboutViewModel.PERSONAL_INFO_URL, "个人信息清单");
            page(p, vm, R.string.about_privacy_sdk, AboutViewModel.SDK_LIST_URL, "三方信息共享清单");
            page(p, vm, R.string.about_privacy_business_license, AboutViewModel.BUSINESS_LICENSE_URL, "营业执照");
            row(p, UiImages.stringResource(R.string.about_logout, p), StatusColors.ERROR, null, null, null, false, action(vm::logout));
            UiNodes.end(p);
            ComposeUiUtilsKtKt.darkModeSetting(darkModeDialog, settings.darkMode(), (Function1<DarkMode, Unit>) chosen -> {
                settings.selectDarkMode(chosen);
                return Unit.INSTANCE;
            }, action(settings::dismissDarkModeDialog), p, 0);
            if (deleteDialog) {
                p.startReplaceGroup(0x5e4010);
                AppWidgets.confirmDialog(UiImages.stringResource(R.string.about_delete_accent, p),
                        "注销后账号及其数据将被删除且无法恢复，确定注销吗？", 0L, "注销", "取消", action(vm::deleteAccount),
                        action(vm::dismissDeleteDialog), action(vm::dismissDeleteDialog), p);
                p.endReplaceGroup();
            } else {
                p.startReplaceGroup(0x5e4011);
                p.endReplaceGroup();
            }
            return Unit.INSTANCE;
        });
    }

    static void page(Composer c, AboutViewModel vm, int labelRes, String url, String title) {
        row(c, UiImages.stringResource(labelRes, c), 0L, null, null, null, true, action(() -> vm.openPage(url, title)));
    }

    // ---- timed tasks ----

    static void timedTasks(TimedTaskRoute route, ScheduleTaskViewModel vm, Composer c) {
        if (vm.agentStore.selected != route.contact) {
            vm.open(route.contact);
        }
        List<?> tasks = (List<?>) state(vm.tasksState, c);
        LoadStatus status = (LoadStatus) state(vm.status, c);
        boolean dialog = Boolean.TRUE.equals(state(vm.isOpen, c));
        boolean repeat = Boolean.TRUE.equals(state(vm.repeatEnabled, c));
        Object time = state(vm.timePicker.selectedTime, c);
        Object timeText = c.rememberedValue();
        if (!(timeText instanceof InputState)) {
            timeText = new InputState();
            c.updateRememberedValue(timeText);
        }
        InputState timeField = (InputState) timeText;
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
                p.startMovableGroup(0x5e4020, task.id);
                Object delete = (Function2<Object, Object, Object>) (dc, dch) -> {
                    AppWidgets.textButton(UiImages.stringResource(R.string.delete_task, dc), action(() -> vm.deleteTask(task)), null,
                            StatusColors.ERROR, true, dc);
                    return Unit.INSTANCE;
                };
                row(p, task.message, 0L, task.schedule + (task.repeat ? " 每天" : " 仅一次"), null, delete, false, null);
                p.endMovableGroup();
            }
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
            AppWidgets.bottomSheet(dialog, action(vm::dismissAddDialog), null, 0L, 16f, (Function3<Object, Object, Object, Object>) (s, sc, sch) -> {
                Composer q = UiNodes.composer(sc);
                UiNodes.begin(q, LayoutPolicies.column(ArrangementSpec.spacedBy(12f), AlignmentValues.Start),
                        UiModifiers.padding(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), 16f, 8f));
                AppText.simple(UiImages.stringResource(R.string.claw_time_task, q), null, null, TextRole.TITLE_MEDIUM, 0L, null, 1, null, q);
                CommonUi.field(vm.input, UiImages.stringResource(R.string.task_new_msg_hint, q), false, 3, 5, q);
                CommonUi.field(timeField, time != null ? String.valueOf(time) : "执行时间（HH:mm）", true, 1, 1, q);
                row(q, "每天重复", 0L, null, null, toggle(repeat, on -> {
                    vm.repeatEnabled.setValue(on);
                    return Unit.INSTANCE;
                }), false, action(() -> vm.repeatEnabled.setValue(!repeat)));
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
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^([01]?\\d|2[0-3]):([0-5]\\d)$").matcher(text);
        if (m.matches()) {
            vm.timePicker.select(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)));
        }
    }

    // ---- web pages ----

    /**
     * A legal page (ErrorEvent(url, title)): the title bar and the page's address; the toolkit
     * stand-in has no embedded web view, so the page offers to open the address in the browser.
     */
    static void webPage(ErrorEvent event, Composer c) {
        Context context = (Context) c.consume(CompositionLocals.LocalContext);
        String url = event.url();
        frame(c, 0, event.title() != null ? event.title() : url, null, (padding, pc, changed) -> {
            Composer p = UiNodes.composer(pc);
            UiNodes.begin(p, LayoutPolicies.column(ArrangementSpec.spacedBy(16f), AlignmentValues.Start),
                    UiModifiers.padding(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), 16f));
            AppText.simple(url, null, TextTone.LINK, TextRole.BODY_MEDIUM, 0L, null, 0, null, p);
            AppWidgets.filledButton("在浏览器中打开", action(() -> openInBrowser(context, url)),
                    UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), 0L, 0L, Float.NaN, 44f, null, true, false, p);
            UiNodes.end(p);
            return Unit.INSTANCE;
        });
    }

    static void openInBrowser(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (RuntimeException e) {
            ErrorCallback.showError("无法打开网页");
        }
    }
}
