/*
 * Runs one small UI action, chosen by the action code, on the object in target. It returns
 * UnitResult.VALUE or, in a few branches, a computed value or null. The codes cover settings and
 * chat toggles, chat session and history handling, quick-word save and delete, feedback validation
 * and submission, focus-event dispatch after a traversal, scan dialog and clipboard actions, login
 * dismissal, and a markdown parser reset for any other code. Each branch casts target to the type
 * it needs, so a mismatched code and target throws ClassCastException.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.gz91.ai.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class ViewActionTask extends ActionReference {
    /**
     * Picks the branch in provide. Values outside 0 to 28 fall through to the parser reset.
     */
    public final int action;

    /**
     * The first seven arguments go unchanged to ActionReference; action is kept only in this
     * class.
     */
    public ViewActionTask(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind, int action) {
        super(arity, receiver, owner, name, signature, flags, kind);
        this.action = action;
    }

    @Override
    public final Object provide() {
        switch (this.action) {
            // Cases 0 and 2 set darkModeState and soundState to true.
            case 0:
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.target;
                ValueHolder valueHolder = settingsViewModel.darkModeState;
                Boolean bool = true;
                valueHolder.update(null, bool);
                return UnitResult.VALUE;
            // Clears vibrationState. When the pending task id is positive, it cancels that task
            // and zeroes the id, so a repeat call cancels nothing.
            case 1:
                SettingsViewModel settingsViewModel2 = (SettingsViewModel) this.target;
                ValueHolder valueHolder2 = settingsViewModel2.vibrationState;
                Boolean bool2 = false;
                valueHolder2.update(null, bool2);
                if (settingsViewModel2.pendingId > 0) {
                    UiHelper.cancelTask(settingsViewModel2.pendingId);
                    settingsViewModel2.pendingId = 0;
                }
                return UnitResult.VALUE;
            case 2:
                SettingsViewModel settingsViewModel3 = (SettingsViewModel) this.target;
                ValueHolder valueHolder3 = settingsViewModel3.soundState;
                Boolean bool3 = true;
                valueHolder3.update(null, bool3);
                return UnitResult.VALUE;
            // Below API 29 this always returns null. From 29 it returns a CaptureSession only if
            // the view has a content capture session, and from 30 the view is prepared first.
            case 3:
                View view = (View) this.target;
                int i = Build.VERSION.SDK_INT;
                if (i >= 30) {
                    ContentCaptureCompat.prepare(view);
                }
                if (i >= 29) {
                    ContentCaptureSession sessionOf = ContentCaptures.sessionOf(view);
                    if (sessionOf != null) {
                        return new CaptureSession(sessionOf, view);
                    }
                }
                return null;
            // Reacts to the agents screen state. Idle switches to the current session if one
            // exists, Loaded posts an online or offline hint based on navigator.isOnline, and
            // Error navigates back.
            case 4:
                ChatViewModel chatViewModel = (ChatViewModel) this.target;
                ValueHolder valueHolder4 = chatViewModel.selectedSessionState;
                ValueHolder valueHolder5 = chatViewModel.currentSessionState;
                ScreenState screenState = (ScreenState) chatViewModel.agentsState.getValue();
                if (screenState instanceof ScreenStateIdle) {
                    if (valueHolder5.getValue() != null) {
                        Object o = valueHolder5.getValue();
                        chatViewModel.switchSession((Contact) o, false, false);
                    }
                } else if (screenState instanceof ScreenStateLoaded) {
                    if (chatViewModel.navigator.isOnline()) {
                        UiEvents.send(OnlineHint.INSTANCE);
                    } else {
                        UiEvents.send(OfflineHint.INSTANCE);
                    }
                } else if (screenState instanceof ScreenStateError) {
                    UiEvents.send(NavigateBack.INSTANCE);
                } else if (screenState instanceof ScreenStateSelect) {
                    Contact contact = (Contact) valueHolder5.getValue();
                    valueHolder4.setValue(contact == null ? (Contact) ListHelpers.firstOrNull((List) chatViewModel.sessionsState.getValue()) : contact);
                    if (valueHolder4.getValue() != null) {
                        chatViewModel.loadSession();
                    } else {
                        UiEvents.send(NavigateBack.INSTANCE);
                    }
                } else {
                    Exhaustive.fail();
                    return null;
                }
                return UnitResult.VALUE;
            // Opens the drawer only when a current session exists. Otherwise it shows an error
            // toast asking the user to create one first.
            case 5:
                ChatViewModel chatViewModel2 = (ChatViewModel) this.target;
                if (chatViewModel2.currentSessionState.getValue() == null) {
                    ToastBuilder toastBuilder = new ToastBuilder();
                    toastBuilder.text = "请先创建";
                    toastBuilder.style = new LayoutToastStyle(R.layout.toast_error, 1);
                    Toasts.show(toastBuilder);
                } else {
                    ValueHolder valueHolder6 = chatViewModel2.drawerOpenState;
                    Boolean bool4 = true;
                    valueHolder6.update(null, bool4);
                }
                return UnitResult.VALUE;
            // History is refreshed only when it is already loaded, but the refreshing flag is set
            // to true in every case.
            case 6:
                ChatViewModel chatViewModel3 = (ChatViewModel) this.target;
                if (chatViewModel3.historyStatus.getValue() instanceof HistoryLoaded) {
                    chatViewModel3.refreshHistory();
                }
                ChatViewModel.setIsRefreshing$default(chatViewModel3, true, 2);
                return UnitResult.VALUE;
            // Cases 7 and 8 both close the drawer.
            case 7:
                ChatViewModel chatViewModel4 = (ChatViewModel) this.target;
                ValueHolder valueHolder7 = chatViewModel4.drawerOpenState;
                Boolean bool5 = false;
                valueHolder7.update(null, bool5);
                return UnitResult.VALUE;
            case 8:
                ChatViewModel chatViewModel5 = (ChatViewModel) this.target;
                ValueHolder valueHolder8 = chatViewModel5.drawerOpenState;
                Boolean bool6 = false;
                valueHolder8.update(null, bool6);
                return UnitResult.VALUE;
            // Leaves editing mode and cancels any pending task, in the same way case 1 does for
            // vibration.
            case 9:
                ChatViewModel chatViewModel6 = (ChatViewModel) this.target;
                ValueHolder valueHolder9 = chatViewModel6.editingState;
                Boolean bool7 = false;
                valueHolder9.update(null, bool7);
                if (chatViewModel6.pendingId > 0) {
                    UiHelper.cancelTask(chatViewModel6.pendingId);
                    chatViewModel6.pendingId = 0;
                }
                return UnitResult.VALUE;
            // Loads the next history page only when connState is neither LOADING nor REFRESHING
            // and canLoadMore is set. pageNumber is advanced before the load call.
            case 10:
                ChatViewModel chatViewModel7 = (ChatViewModel) this.target;
                ValueHolder valueHolder10 = chatViewModel7.connState;
                if (!RuntimeChecks.areEqual(valueHolder10.getValue(), ConnState.LOADING) && !RuntimeChecks.areEqual(valueHolder10.getValue(), ConnState.REFRESHING) && chatViewModel7.canLoadMore) {
                    chatViewModel7.pageNumber++;
                    chatViewModel7.loadHistory(false);
                }
                return UnitResult.VALUE;
            // Cases 11 and 12 only post a one-shot UI event.
            case 11:
                UiEvents.send(ChatActionHandled.INSTANCE);
                return UnitResult.VALUE;
            case 12:
                UiEvents.send(ReplyActionHandled.INSTANCE);
                return UnitResult.VALUE;
            // Returns the lazy value's result rather than UnitResult.VALUE.
            case 13:
                return ((LazyValue) this.target).compute();
            // Saves a quick word from the trimmed input, so input made only of spaces counts as
            // empty and shows an error toast instead.
            case 14:
                QuickWordContext quickWordContext = (QuickWordContext) this.target;
                String text = StringExt.trim(quickWordContext.content.current().text).toString();
                if (text.length() == 0) {
                    // The toast style is switched to the error layout only for this toast.
                    // Afterwards it is replaced by a freshly built default style, not by whatever
                    // style was set before.
                    DefaultToastStyle defaultStyle = UiHelper.useAltToastStyle ? new AltToastStyle(11) : new DefaultToastStyle(11);
                    Toasts.style = new LayoutToastStyle(R.layout.toast_error, 1);
                    Toasts.showRes(R.string.quick_word_input_hint);
                    Toasts.style = defaultStyle;
                } else {
                    KeyValue[] pairs = new KeyValue[2];
                    String userId = (String) quickWordContext.account.userId.state.getValue();
                    pairs[0] = new KeyValue("user_id", userId);
                    pairs[1] = new KeyValue("content", text);
                    // Params hold user_id and content in insertion order. id is added only when a
                    // quick word is selected; for example, selected id 7 adds "id" mapped to "7".
                    LinkedHashMap params = new LinkedHashMap<>(MapUtil.capacityFor(2));
                    MapUtil.putAll(params, pairs);
                    QuickWord quickWord = quickWordContext.selection.item;
                    if (quickWord != null) {
                        params.put("id", String.valueOf(quickWord.id));
                    }
                    LaunchScope scope = Scopes.of(quickWordContext);
                    QuickWordRepository quickWordRepository = quickWordContext.repository;
                    SaveQuickWordRequest request = new SaveQuickWordRequest(quickWordRepository, params, null, 3);
                    RequestFlow requestFlow = new RequestFlow(2, request);
                    DispatcherRef dispatcher = DispatcherHolder.DEFAULT;
                    // Launches the save request in the context's scope with the flow moved to the
                    // IO dispatcher, using SilentCallback for success and ErrorCallback for
                    // failure.
                    AppActions.launch(scope, FlowWrappers.wrap(FlowOps.flowOn(requestFlow, AppDispatchers.IO)), false, true, null, new SilentCallback(10), new ErrorCallback(10), 148);
                }
                return UnitResult.VALUE;
            // Deletes the selected quick word by user_id and id, or shows an error toast when
            // nothing is selected. Success goes to a callback bound to the context.
            case 15:
                QuickWordContext quickWordContext2 = (QuickWordContext) this.target;
                WordSelection selection = quickWordContext2.selection;
                if (selection.item == null) {
                    DefaultToastStyle defaultStyle2 = UiHelper.useAltToastStyle ? new AltToastStyle(11) : new DefaultToastStyle(11);
                    Toasts.style = new LayoutToastStyle(R.layout.toast_error, 1);
                    Toasts.showRes(R.string.delete_quick_word_error);
                    Toasts.style = defaultStyle2;
                } else {
                    KeyValue[] pairs2 = new KeyValue[2];
                    String userId2 = (String) quickWordContext2.account.userId.state.getValue();
                    QuickWord quickWord2 = selection.item;
                    String id = String.valueOf(quickWord2.id);
                    pairs2[0] = new KeyValue("user_id", userId2);
                    pairs2[1] = new KeyValue("id", id);
                    Map params2 = MapUtil.mapOf(pairs2);
                    LaunchScope scope2 = Scopes.of(quickWordContext2);
                    QuickWordRepository quickWordRepository2 = quickWordContext2.repository;
                    DeleteQuickWordRequest request2 = new DeleteQuickWordRequest(quickWordRepository2, params2, null, 4);
                    RequestFlow requestFlow2 = new RequestFlow(2, request2);
                    DispatcherRef dispatcher2 = DispatcherHolder.DEFAULT;
                    AppActions.launch(scope2, FlowWrappers.wrap(FlowOps.flowOn(requestFlow2, AppDispatchers.IO)), false, true, null, new BoundCallback(23, quickWordContext2), new ErrorCallback(9), 148);
                }
                return UnitResult.VALUE;
            // Reloads with load(true) unless a load or refresh is already running.
            case 16:
                FeedbackViewModel feedbackViewModel = (FeedbackViewModel) this.target;
                ValueHolder valueHolder11 = feedbackViewModel.loadState;
                if (!RuntimeChecks.areEqual(valueHolder11.getValue(), ConnState.LOADING) && !RuntimeChecks.areEqual(valueHolder11.getValue(), ConnState.REFRESHING)) {
                    feedbackViewModel.load(true);
                }
                return UnitResult.VALUE;
            // Validates in order and shows only the first failure: a blank contact, then a contact
            // that is not 11 characters matching the pattern, then a blank description.
            case 17:
                FeedbackViewModel feedbackViewModel2 = (FeedbackViewModel) this.target;
                String contactInfo = StringExt.trim(feedbackViewModel2.contactField.current().text).toString();
                String description = StringExt.trim(feedbackViewModel2.descriptionField.current().text).toString();
                if (StringExt.isBlank(contactInfo)) {
                    ToastBuilder toastBuilder2 = new ToastBuilder();
                    toastBuilder2.text = "请输入联系方式";
                    toastBuilder2.style = new LayoutToastStyle(R.layout.toast_error, 1);
                    Toasts.show(toastBuilder2);
                } else if (contactInfo.length() <= 0 || contactInfo.length() != 11 || !Pattern.compile("^1[3-9]\\d{9}$").matcher(contactInfo).matches()) {
                    ToastBuilder toastBuilder3 = new ToastBuilder();
                    toastBuilder3.text = "请输入正确的联系方式";
                    toastBuilder3.style = new LayoutToastStyle(R.layout.toast_error, 1);
                    Toasts.show(toastBuilder3);
                } else if (StringExt.isBlank(description)) {
                    ToastBuilder toastBuilder4 = new ToastBuilder();
                    toastBuilder4.text = "请简单描述你的问题";
                    toastBuilder4.style = new LayoutToastStyle(R.layout.toast_error, 1);
                    Toasts.show(toastBuilder4);
                } else {
                    // Submits user_id, mobile and content, with both texts trimmed; success is
                    // handled by a callback bound to the view model.
                    KeyValue[] pairs3 = new KeyValue[3];
                    String userId3 = (String) feedbackViewModel2.account.userId.state.getValue();
                    pairs3[0] = new KeyValue("user_id", userId3);
                    pairs3[1] = new KeyValue("mobile", contactInfo);
                    pairs3[2] = new KeyValue("content", description);
                    Map params3 = MapUtil.mapOf(pairs3);
                    LaunchScope scope3 = Scopes.of(feedbackViewModel2);
                    ContactRepository contactRepository = feedbackViewModel2.repository;
                    SubmitFeedbackRequest request3 = new SubmitFeedbackRequest(contactRepository, params3, null, 0);
                    RequestFlow requestFlow3 = new RequestFlow(2, request3);
                    DispatcherRef dispatcher3 = DispatcherHolder.DEFAULT;
                    AppActions.launch(scope3, FlowWrappers.wrap(FlowOps.flowOn(requestFlow3, AppDispatchers.IO)), true, true, null, new BoundCallback(25, feedbackViewModel2), new ErrorCallback(12), 144);
                }
                return UnitResult.VALUE;
            // Dispatches focus events after a traversal, then clears both pending sets and the
            // scheduled flag.
            case 18:
                FocusStatus inactive = FocusStatus.Inactive;
                TraversalState traversalState = (TraversalState) this.target;
                ScopeSet focusTargets = traversalState.focusTargets;
                ScopeSet focusEventNodes = traversalState.focusEventNodes;
                FocusController focusController = traversalState.owner;
                FocusTarget focusTarget = focusController.getActiveTarget();
                // With no active target, every pending focus event node is told it is Inactive.
                if (focusTarget == null) {
                    Object[] elements = focusEventNodes.elements;
                    long[] metadata = focusEventNodes.metadata;
                    int lastGroup = metadata.length - 2;
                    // lastGroup is negative only when metadata has fewer than two words, and then
                    // nothing is scanned.
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            // Groups whose eight slots are all empty or deleted are skipped.
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                // Every group except the last scans eight slots. For the last
                                // group, group - lastGroup is 0 and ~0 >>> 31 is 1, so seven slots
                                // are scanned and the loop then ends.
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // A control byte below 128 marks an occupied slot; shifting by
                                    // 8 moves on to the next slot's byte.
                                    if ((slots & 0xffL) < 128L) {
                                        ((FocusEventReceiver) elements[(group << 3) + slot]).onFocusChanged(inactive);
                                    }
                                    slots >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                } else if (focusTarget.isAttached) {
                    if (focusTargets.contains(focusTarget)) {
                        focusTarget.invalidateFocus();
                    }
                    // The state is read after the optional invalidateFocus call, so any change
                    // that call makes is what the ancestors receive.
                    FocusStatus capturedFocusState = focusTarget.getFocusState();
                    if (!focusTarget.node.isAttached) {
                        // Throws if the target's node is detached, even when the target itself
                        // reported attached.
                        Checks.illegalState("visitAncestors called on an unattached node");
                    }
                    InputNodeBase nodeOfInterest = focusTarget.node;
                    LayoutTreeNode layoutNode = Nodes.requireLayoutNode(focusTarget);
                    int focusedChildrenCount = 0;
                    // Walks from the target up through its ancestors. It skips layout nodes whose
                    // head aggregate lacks the kinds in mask 5120 and resumes each parent layout
                    // node from its tail node.
                    while (layoutNode != null) {
                        if ((((InputNodeBase) layoutNode.nodes.head).aggregateChildKindSet & 5120) != 0) {
                            for (; nodeOfInterest != null; nodeOfInterest = nodeOfInterest.parent) {
                                int kindSet = nodeOfInterest.kindSet;
                                if ((kindSet & 5120) != 0) {
                                    // Until a second node with kind bit 1024 has been passed,
                                    // receivers get the captured state; beyond that point they get
                                    // ActiveParent.
                                    if ((kindSet & 1024) != 0) {
                                        focusedChildrenCount++;
                                    }
                                    if (nodeOfInterest instanceof FocusEventReceiver && focusEventNodes.contains(nodeOfInterest)) {
                                        if (focusedChildrenCount <= 1) {
                                            ((FocusEventReceiver) nodeOfInterest).onFocusChanged(capturedFocusState);
                                        } else {
                                            ((FocusEventReceiver) nodeOfInterest).onFocusChanged(FocusStatus.ActiveParent);
                                        }
                                        // Removing the receiver stops the Inactive sweep below
                                        // from overriding the state it just received.
                                        focusEventNodes.remove(nodeOfInterest);
                                    }
                                }
                            }
                        }
                        // Once a chain is done, moves to the parent layout node; a null parent or
                        // a null node list ends the walk.
                        layoutNode = layoutNode.getParent();
                        if (layoutNode != null) {
                            LayoutNodeList nodes = layoutNode.nodes;
                            if (nodes != null) {
                                nodeOfInterest = (TailNode) nodes.tail;
                                continue;
                            }
                        }
                        nodeOfInterest = null;
                    }
                    // Receivers still pending were not reached by the walk above, so they are set
                    // Inactive.
                    Object[] elements = focusEventNodes.elements;
                    long[] metadata = focusEventNodes.metadata;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((slots & 0xffL) < 128L) {
                                        ((FocusEventReceiver) elements[(group << 3) + slot]).onFocusChanged(inactive);
                                    }
                                    slots >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                }
                if (focusController.getActiveTarget() == null || focusController.rootTarget.getFocusState() == inactive) {
                    focusController.resetFocus();
                }
                // Both sets are cleared even when dispatch skipped them, so the next traversal
                // starts empty.
                focusTargets.clear();
                focusEventNodes.clear();
                traversalState.invalidationScheduled = false;
                return UnitResult.VALUE;
            // Returns the focus state of the holder's target rather than UnitResult.VALUE.
            case 19:
                return FocusTarget.stateOf(((FocusHolder) this.target).target);
            // Cases 20 and 21 close the scan dialog, 22 calls restart, and 23 opens the dialog.
            case 20:
                ((ScanController) this.target).dialogState.update(null, Boolean.FALSE);
                return UnitResult.VALUE;
            case 21:
                ((ScanController) this.target).dialogState.update(null, Boolean.FALSE);
                return UnitResult.VALUE;
            case 22:
                ((ScanController) this.target).restart();
                return UnitResult.VALUE;
            case 23:
                ((ScanController) this.target).dialogState.update(null, Boolean.TRUE);
                return UnitResult.VALUE;
            // Routes the default action with empty arguments, and does nothing when no
            // routeHandler is registered.
            case 24:
                AppActions defaultAction = AppActions.DEFAULT;
                RouteArgs routeArgs = new RouteArgs();
                RouteHandler routeHandler = Navigation.routeHandler;
                if (routeHandler != null) {
                    routeHandler.handle(new RouteRequest(defaultAction, routeArgs));
                }
                return UnitResult.VALUE;
            // Copies resultText to the clipboard under the app_name_cs label and shows a success
            // toast. Blank text shows an error toast and leaves the clipboard untouched.
            case 25:
                ScanController scanController = (ScanController) this.target;
                Context context4 = scanController.context;
                String copy = (String) scanController.resultText.state.getValue();
                if (StringExt.isBlank(copy)) {
                    ToastBuilder toastBuilder5 = new ToastBuilder();
                    toastBuilder5.text = "复制内容为空";
                    toastBuilder5.style = new LayoutToastStyle(R.layout.toast_error, 1);
                    Toasts.show(toastBuilder5);
                } else {
                    Object systemService = context4.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipboardManager clipboardManager = (ClipboardManager) systemService;
                    String string = context4.getString(R.string.app_name_cs);
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(string, copy));
                    ToastBuilder toastBuilder6 = new ToastBuilder();
                    toastBuilder6.text = "复制成功";
                    toastBuilder6.style = new LayoutToastStyle(R.layout.toast_success, 1);
                    Toasts.show(toastBuilder6);
                }
                return UnitResult.VALUE;
            // Same as case 25, but copies secondaryText, read directly through getValue rather
            // than through a state field.
            case 26:
                ScanController scanController2 = (ScanController) this.target;
                Context context5 = scanController2.context;
                String copy2 = (String) scanController2.secondaryText.getValue();
                if (StringExt.isBlank(copy2)) {
                    ToastBuilder toastBuilder7 = new ToastBuilder();
                    toastBuilder7.text = "复制内容为空";
                    toastBuilder7.style = new LayoutToastStyle(R.layout.toast_error, 1);
                    Toasts.show(toastBuilder7);
                } else {
                    Object systemService2 = context5.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipboardManager clipboardManager2 = (ClipboardManager) systemService2;
                    String string2 = context5.getString(R.string.app_name_cs);
                    clipboardManager2.setPrimaryClip(ClipData.newPlainText(string2, copy2));
                    ToastBuilder toastBuilder8 = new ToastBuilder();
                    toastBuilder8.text = "复制成功";
                    toastBuilder8.style = new LayoutToastStyle(R.layout.toast_success, 1);
                    Toasts.show(toastBuilder8);
                }
                return UnitResult.VALUE;
            // Shows a not-supported warning toast, using the same temporary style switch as case
            // 14.
            case 27:
                DefaultToastStyle defaultStyle3 = UiHelper.useAltToastStyle ? new AltToastStyle(11) : new DefaultToastStyle(11);
                Toasts.style = new LayoutToastStyle(R.layout.toast_warn, 1);
                Toasts.showRes(R.string.not_support_function);
                Toasts.style = defaultStyle3;
                return UnitResult.VALUE;
            // Marks the login controller DISMISSED before closing the verification login page.
            case 28:
                ((LoginController) this.target).stage = SettingsState.DISMISSED;
                JVerificationInterface.dismissLoginAuthActivity();
                return UnitResult.VALUE;
            // Any unlisted code resets the parser: the buffer is emptied, the document table is
            // replaced, lines are rebuilt from empty text, all counters return to zero and strict
            // mode is switched on.
            default:
                MarkdownParser kindCollector = (MarkdownParser) ((ParserHolder) this.target).state.parser;
                BufferUtil.clear(kindCollector.buffer);
                kindCollector.document = new ChannelTable();
                kindCollector.lines = TextLines.of("");
                kindCollector.size = 0;
                kindCollector.lineCount = 0;
                kindCollector.textLength = 0;
                kindCollector.depth = 0;
                kindCollector.strict = true;
                return UnitResult.VALUE;
        }
    }
}
