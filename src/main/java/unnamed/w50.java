/*
 * Composes the chat page from state and callbacks captured at construction: each pass reads the
 * color scheme and ChatViewModel, starts an event-collecting effect keyed by the view model, then
 * opens a column holding the top bar, an optional subtitle, an optional connection banner and a
 * weighted body box. The menu's open flag, expandedState, is shared: the ⋮ button toggles it,
 * dismissal clears it, and each row clears it through closingThen before running its action. The
 * body shows the agent-list load state only while connection is null; otherwise it hands most
 * fields to the chat layout.
 */
package unnamed;

import com.gz91.ai.R;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The chat page (the content of its navigation drawer; composer, changed), a full-size column:
 * the top bar (the menu button opening the drawer, with the unread count; the agent's title row,
 * ChatHeaderContent; the "⋮" button opening a menu of 修改名称 (showEditName), 清空聊天记录
 * (drawerAction) and 定时任务 (toPrep, whose hints open the timed tasks)), the header's subtitle chip, the connection banner while the
 * socket is not connected (ConnectionErrorView, retry = onRetry), and the chat body
 * (IdleState.chatContentLayout) filling the rest (until an agent is open, the agent list's loading
 * rows or its error view). The menu button and the menu's rows are the first commit's (ClawScreenLambda).
 */
public final class w50 implements pm1 {
    public final jq3 scrollBehavior;
    /**
     * Null means no agent is open; the body then follows the agent-list load state instead of
     * showing chat content.
     */
    public final na0 connection;
    public final xm0 scope;
    public final e41 drawerState;
    public final int badgeCount;
    /**
     * Compared by identity with ConnectionState.connected; the banner shows only for another
     * ConnectionState value.
     */
    public final sa0 connectionState;
    public final am1 drawerAction;
    public final am1 showEditName;
    /**
     * Must be a SnapshotMutableState holding a Boolean, since m casts it; a null value counts as
     * closed.
     */
    public final h83 expandedState;
    public final am1 toPrep;
    public final ts header;
    public final am1 onRetry;
    public final List messages;
    public final boolean isResponding;
    public final vo2 loadStatus;
    public final xa5 inputState;
    public final Set selectedIds;
    public final List mediaList;
    public final Map messageExtras;
    public final boolean inputEnabled;
    public final is5 status;
    public final String currentText;
    public final am1 onScrollTop;
    public final am1 onLoadMore;
    public final am1 onSend;
    public final lm1 onPickImage;
    public final lm1 onPickFile;
    public final am1 onInputAction;
    public final lm1 onRemoveMedia;
    public final pm1 onOpenFile;
    public final pm1 onItemOperate;
    public final lm1 onRetryUpload;
    public final lm1 onAnimationDone;
    public final df1 animationFlow;

    public w50(jq3 scrollBehavior, na0 connection, xm0 scope, e41 drawerState, int badgeCount, sa0 connectionState, am1 drawerAction,
            am1 showEditName, h83 expandedState, am1 toPrep, ts header, am1 onRetry, List messages, boolean isResponding, vo2 loadStatus,
            xa5 inputState, Set selectedIds, List mediaList, Map messageExtras, boolean inputEnabled, is5 status, String currentText,
            am1 onScrollTop, am1 onLoadMore, am1 onSend, lm1 onPickImage, lm1 onPickFile, am1 onInputAction, lm1 onRemoveMedia,
            pm1 onOpenFile, pm1 onItemOperate, lm1 onRetryUpload, lm1 onAnimationDone, df1 animationFlow) {
        this.scrollBehavior = scrollBehavior;
        this.connection = connection;
        this.scope = scope;
        this.drawerState = drawerState;
        this.badgeCount = badgeCount;
        this.connectionState = connectionState;
        this.drawerAction = drawerAction;
        this.showEditName = showEditName;
        this.expandedState = expandedState;
        this.toPrep = toPrep;
        this.header = header;
        this.onRetry = onRetry;
        this.messages = messages;
        this.isResponding = isResponding;
        this.loadStatus = loadStatus;
        this.inputState = inputState;
        this.selectedIds = selectedIds;
        this.mediaList = mediaList;
        this.messageExtras = messageExtras;
        this.inputEnabled = inputEnabled;
        this.status = status;
        this.currentText = currentText;
        this.onScrollTop = onScrollTop;
        this.onLoadMore = onLoadMore;
        this.onSend = onSend;
        this.onPickImage = onPickImage;
        this.onPickFile = onPickFile;
        this.onInputAction = onInputAction;
        this.onRemoveMedia = onRemoveMedia;
        this.onOpenFile = onOpenFile;
        this.onItemOperate = onItemOperate;
        this.onRetryUpload = onRetryUpload;
        this.onAnimationDone = onAnimationDone;
        this.animationFlow = animationFlow;
    }

    private static kotlin.jvm.functions.Function0<kotlin.Unit> closingThen(SnapshotMutableState expanded, am1 action) {
        // The flag is set to false before the action runs, so the menu is already marked closed
        // whatever the action goes on to do.
        return () -> {
            expanded.setValue(Boolean.FALSE);
            action.a();
            return kotlin.Unit.INSTANCE;
        };
    }

    /** A menu row: the first commit's row (ClawScreenLambda kind: its icon and text), pressed as a whole. */
    static void menuRow(Object composer, int kind, kotlin.jvm.functions.Function0<kotlin.Unit> onClick) {
        // Padding comes after clickable in the chain, so the padded area also responds to taps.
        UiNodes.node(composer, LayoutPolicies.box(AlignmentValues.CenterStart, false), UiModifiers.padding(UiModifiers.clickable(
                UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), true, null, null, onClick), 16f, 10f), new ClawScreenLambda(kind));
    }

    /** The error view's retry (AppUtils2.ErrorMessage takes it as an ImageState). */
    static final class Retry implements am1, ImageState {
        final am1 action;

        Retry(am1 action) {
            this.action = action;
        }

        @Override
        public Object a() {
            // Forwards to the wrapped callback and returns its result unchanged.
            return action.a();
        }
    }

    @Override
    public Object m(Object composerObject, Object changedObject) {
        nn1 composer = (nn1) composerObject;
        int changed = (Integer) changedObject;
        // When the low changed bits equal 2 (nothing changed), T may report the body skippable;
        // W() then skips to the group end and the previous output is kept.
        if (!composer.T(changed & 1, (changed & 3) != 2)) {
            composer.W();
            return kotlin.Unit.INSTANCE;
        }
        Composer c = (Composer) composer;
        uc0 s = (uc0) c.consume(ThemeLocals.colorScheme);
        // The view model comes from the owner that dq2.a gives for this composer, and the effect
        // below shares it.
        ChatViewModel vm = (ChatViewModel) AppRoot.viewModel(ChatViewModel.class, dq2.a(c), c);
        // What the 定时任务 row (ViewActionTask 4) tells: the connected agent's timed tasks open, or the device is offline.
        LaunchedEffectJob.launchedEffect(c, (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, continuation) ->
                UiEvents.events.collect(new kotlinx.coroutines.flow.FlowCollector() {
                    @Override
                    public Object emit(Object event, kotlin.coroutines.Continuation emitContinuation) {
                        Object current = vm.currentSessionState.getValue();
                        // An online hint with no open Contact does nothing.
                        if (event == OnlineHint.INSTANCE && current instanceof Contact) {
                            TimedTaskRoute.open((Contact) current);
                        } else if (event == OfflineHint.INSTANCE) {
                            ErrorCallback.showError("网络不可用，请检查网络连接");
                        } else if (event == NavigateBack.INSTANCE) {
                            Navigator.back();
                        }
                        return kotlin.Unit.INSTANCE;
                    }
                }, (kotlin.coroutines.Continuation) continuation), vm);
        SnapshotMutableState expanded = (SnapshotMutableState) expandedState;
        // This column is closed by the last UiNodes.end call and the weighted body box by the one
        // before it, so begins and ends must stay paired in this order.
        UiNodes.begin(c, LayoutPolicies.column(ArrangementSpec.Top, AlignmentValues.Start),
                UiModifiers.background(UiModifiers.fillMaxSize(ModifierCompanion.INSTANCE, 1f), s.n, Shapes.RECTANGLE));

        // the top bar
        long barColor = scrollBehavior != null && scrollBehavior.isScrolledUnder() ? s.F : s.p;
        AppWidgets.row(UiModifiers.padding(UiModifiers.background(UiModifiers.height(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f),
                56f), barColor, Shapes.RECTANGLE), 4f, 0f), null, AlignmentValues.CenterVertically, false, 4f,
                (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (row, rc, rch) -> {
                    // the drawer's button (ClawScreenLambda 2: its 菜单 icon), then the unread count
                    UiMaterial.iconButton((kotlin.jvm.functions.Function0<kotlin.Unit>) () -> {
                        drawerState.snapTo(f41.Open);
                        return kotlin.Unit.INSTANCE;
                    }, null, true, s.q, new ClawScreenLambda(2), rc);
                    // A zero or negative count shows no badge text.
                    if (badgeCount > 0) {
                        AppText.simple(String.valueOf(badgeCount), null, TextTone.ERROR, TextRole.BODY_SMALL, 0L, null, 1, null, rc);
                    }
                    // Weight 1 gives the title the width left after the fixed buttons, which
                    // pushes the ⋮ box to the end of the row.
                    UiNodes.begin(rc, LayoutPolicies.box(AlignmentValues.CenterStart, false),
                            UiModifiers.weight(ModifierCompanion.INSTANCE, 1f, true));
                    // A connection that is not a Contact passes null to the header.
                    new ChatHeaderContent(1, connection instanceof Contact ? (Contact) connection : null).c(row, rc, 0);
                    UiNodes.end(rc);
                    UiNodes.begin(rc, LayoutPolicies.box(AlignmentValues.TopEnd, false), ModifierCompanion.INSTANCE);
                    AppWidgets.textButton("⋮", (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> {
                        // A null value is treated as closed, so the first press opens the menu.
                        expanded.setValue(!Boolean.TRUE.equals(expanded.getValue()));
                        return kotlin.Unit.INSTANCE;
                    }, null, s.q, true, rc);
                    // the menu's rows are the first commit's: 修改名称 (6), 清空聊天记录 (5), 定时任务 (7)
                    UiMaterial.dropdownMenu(Boolean.TRUE.equals(expanded.getValue()), (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> {
                        expanded.setValue(Boolean.FALSE);
                        return kotlin.Unit.INSTANCE;
                    }, null, s.E, (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (col, mc, mch) -> {
                        menuRow(mc, 6, closingThen(expanded, showEditName));
                        menuRow(mc, 5, closingThen(expanded, drawerAction));
                        menuRow(mc, 7, closingThen(expanded, toPrep));
                        return kotlin.Unit.INSTANCE;
                    }, rc);
                    UiNodes.end(rc);
                    return kotlin.Unit.INSTANCE;
                }, c, 2);

        // Both branches open a group with its own key so the slots after this point line up
        // whether or not the subtitle shows; the else group stays empty.
        if (header != null && !header.subtitle.isEmpty()) {
            c.startReplaceGroup(0x1a7ef0);
            IdleState.showTitleText(header.subtitle, composer, 0);
            c.endReplaceGroup();
        } else {
            c.startReplaceGroup(0x1a7ef1);
            c.endReplaceGroup();
        }
        boolean connected = connectionState == ConnectionState.connected;
        // The group key depends on the connected flag, keeping the banner's slots apart from the
        // connected case; a value that is not a ConnectionState shows nothing either way.
        c.startReplaceGroup(connected ? 0x1a7ef2 : 0x1a7ef3);
        if (!connected && connectionState instanceof ConnectionState) {
            new ConnectionErrorView((ConnectionState) connectionState, onRetry, 0).c(null, composer, 0);
        }
        c.endReplaceGroup();

        // The body box takes all height left in the column through weight 1.
        UiNodes.begin(c, LayoutPolicies.box(AlignmentValues.TopStart, true),
                UiModifiers.weight(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), 1f, true));
        // Until an agent is open: while the agent list loads, the first commit's loading rows
        // (ScreenContent 14, 15); when it failed, its error view (AppUtils2.ErrorMessage) retrying.
        Object listLoad = g32.q(vm.loadingState, c).getValue();
        // Example: with an agent open, loading is null, so neither load branch matches and the
        // chat layout shows even while the list is still loading.
        Object loading = connection == null ? listLoad : null;
        c.startReplaceGroup(loading instanceof LoadingState.Failed ? 0x1a7ef4 : loading == LoadingState.Loading.INSTANCE ? 0x1a7ef5 : 0x1a7ef6);
        if (loading instanceof LoadingState.Failed) {
            // Retrying from the error view runs the same onRetry as the connection banner.
            AppUtils2.ErrorMessage(ModifierCompanion.INSTANCE, R.string.connection_error_icon, null, R.drawable.ic_connect_error,
                    new Retry(onRetry), c, 0);
        } else if (loading == LoadingState.Loading.INSTANCE) {
            // The placeholders are a column followed by a row, both padded 16 and spaced 12.
            AppWidgets.column(UiModifiers.padding(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), 16f), null, null, false, 12f,
                    new ScreenContent(14), c, 2 | 4);
            AppWidgets.row(UiModifiers.padding(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), 16f), null,
                    AlignmentValues.CenterVertically, false, 12f, new ScreenContent(15), c, 2);
        } else {
            IdleState.chatContentLayout(ModifierCompanion.INSTANCE, messages, isResponding, loadStatus, inputState, selectedIds, mediaList, messageExtras, inputEnabled,
                    status, currentText, onScrollTop, onLoadMore, onSend, onPickImage, onPickFile, onInputAction, onRemoveMedia, onOpenFile,
                    onItemOperate, onRetryUpload, onAnimationDone, animationFlow, composer, 0);
        }
        c.endReplaceGroup();
        // Closes the body box, then the page column opened at the top.
        UiNodes.end(c);
        UiNodes.end(c);
        return kotlin.Unit.INSTANCE;
    }
}
