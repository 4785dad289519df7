/*
 * Handles callbacks for a chat view model and picks its behaviour from the integer type fixed at
 * construction. The behaviours are: sharing a pending message, reacting to socket state, storing
 * history, reporting a share result, merging server stage updates into the message list, tracking
 * an update download, or reloading. Some branches start IO requests whose results come back
 * through new handlers of this same class: type 0 sends the share response to type 3, and type 1
 * sends the stage query to type 4. Each branch works on the shared view model's state holders and
 * returns Unit, except when a download status is not matched.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.gz91.ai.R;
import com.gz91.ai.core.common.push.JPushReceiver;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;

public final class ChatActionHandler implements Callback {
    /**
     * Selects the branch in invoke; values 0 to 5 have their own cases and any other value reloads
     * the view model.
     */
    public final int type;
    public final ChatViewModel viewModel;

    public ChatActionHandler(ChatViewModel chatViewModel, int i) {
        this.type = i;
        this.viewModel = chatViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;

        switch (this.type) {
            case 0:
                // The argument is an action code; only 1 starts a share, and any other code shows
                // an error toast when a message is pending.
                int action = ((Integer) obj).intValue();
                ChatViewModel chatViewModel = this.viewModel;
                // Playback is stopped for every action, even when no message is pending and
                // nothing else happens.
                chatViewModel.setPlaying(false);
                MutableState pendingState = chatViewModel.pendingSessionState;
                if (pendingState.getValue() != null) {
                    if (action == 1) {
                        ChatMessage pendingMessage = (ChatMessage) pendingState.getValue();
                        // The shared content is the pending message's body text; the agent comes
                        // from the current contact's bodyText and falls back to an empty string.
                        String content = pendingMessage.message.bodyText;
                        Contact contact = (Contact) chatViewModel.currentSessionState.getValue();
                        String str;
                        if (contact == null || (str = contact.bodyText) == null) {
                            str = "";
                        }
                        Contact linkContact = (Contact) chatViewModel.currentSessionState.getValue();
                        String str3;
                        // The share endpoint is the current contact's updateOffsetState; a missing
                        // contact or a null value becomes empty, and a blank endpoint shows an
                        // error toast and sends no request.
                        if (linkContact == null || (str3 = linkContact.updateOffsetState) == null) {
                            str3 = "";
                        }
                        if (StringUtils.isBlank(str3)) {
                            ToastBuilder toastBuilder = new ToastBuilder();
                            toastBuilder.text = "分享链接不可用！";
                            toastBuilder.style = new FailConstraint(R.layout.toast_error, 1);
                            AppUtils2.showToastConfig(toastBuilder);
                        } else {
                            String string = CsUtil.formatTime(CsUtil.timeSource.now());
                            // The request body holds the message content, the agent and the
                            // current time formatted by CsUtil.
                            Map map = MapUtil.mapOf(
                                    new Pair("content", content),
                                    new Pair("agent", str),
                                    new Pair("time", string));
                            Scope scope = HelperBase.viewModelScope(chatViewModel);
                            ApiClient apiClient = chatViewModel.apiClient;
                            ApiPostBlock postBlock = new ApiPostBlock(apiClient, str3, map, null, 3);
                            SuspendFlow flow = new SuspendFlow(2, postBlock);
                            Dispatcher dispatcher = DispatcherProvider.DEFAULT;

                            // The post runs on the IO dispatcher with errors caught; its result
                            // goes to a type 3 handler, which copies the returned URL or reports
                            // failure.
                            FlowLauncher.launch(scope, CoroutineUtils.catchErrors(Util.getText(flow, DispatcherHolder.io)), false,
                                    new ChatActionHandler(chatViewModel, 3), new DefaultHandler(15), null, 76);
                        }
                    } else {

                        ToastBuilder toastBuilder2 = new ToastBuilder();
                        toastBuilder2.text = "暂不支持该功能！";
                        toastBuilder2.style = new FailConstraint(R.layout.toast_error, 1);
                        AppUtils2.showToastConfig(toastBuilder2);
                    }
                }
                return unit;
            case 1:
                SocketState sourceInfo = (SocketState) obj;
                ChatViewModel chatViewModel2 = this.viewModel;
                ApiClient api = chatViewModel2.apiClient;
                MutableState sessionState = chatViewModel2.currentSessionState;
                // Every socket state is published, but the follow-up work below runs only on
                // Connected.
                chatViewModel2.connState.updateState(null, sourceInfo);
                if (sourceInfo instanceof Connected) {
                    // A new connection clears the sending flag.
                    chatViewModel2.sendingState.updateState(null, Boolean.FALSE);
                    Contact contact2 = (Contact) sessionState.getValue();
                    String str4;
                    if (contact2 == null || (str4 = contact2.id) == null) {
                        str4 = "";
                    }
                    String str5 = (String) chatViewModel2.appState.userSession.userIdState.getValue();
                    // Submitting the connection needs both the session id and the signed-in user
                    // id; if either is blank, the problem is logged and the request is skipped,
                    // while notification cleanup and the stage load below still run.
                    if (StringUtils.isBlank(str4) || StringUtils.isBlank(str5)) {
                        String message = TextJoiner.join("submitConnected: 无效的参数，cid=", str4, ", userId=", str5);
                        Logger logger = Logging.logger;
                        logger.tag("ChatViewModel");
                        logger.error(message);
                    } else {

                        Map requestMap = MapUtil.mapOf(new Pair("id", str4), new Pair("user_id", str5));
                        Scope submitScope = HelperBase.viewModelScope(chatViewModel2);
                        ApiCallBlock callBlock = new ApiCallBlock(api, requestMap, null, 9);
                        SuspendFlow submitFlow = new SuspendFlow(2, callBlock);
                        Dispatcher dispatcher2 = DispatcherProvider.DEFAULT;

                        FlowLauncher.launchFlow(submitScope, CoroutineUtils.catchErrors(Util.getText(submitFlow, DispatcherHolder.io)), false, false, null,
                                new SuccessHandler(12), new DefaultHandler(16), 152);
                    }
                    PushUtils pushUtils = JPushReceiver.Companion;
                    Context context = chatViewModel2.context;
                    Contact contact3 = (Contact) sessionState.getValue();
                    // When there is no current contact, a null session id is passed on.
                    String sessionId = contact3 != null ? contact3.id : null;
                    pushUtils.getClass();
                    // All local push notifications are cleared first, then those for this session,
                    // and finally the session is marked as current.
                    JPushInterface.clearLocalNotifications(context);
                    PushUtils.clearSessionNotifications(context, sessionId);
                    PushUtils.setCurrentSession(sessionId);
                    Contact contact4 = (Contact) sessionState.getValue();
                    String str6;
                    if (contact4 == null || (str6 = contact4.cuid) == null) {
                        str6 = "";
                    }
                    // Stage loading is keyed by the contact's cuid; a blank cuid is logged and the
                    // load is skipped.
                    if (StringUtils.isBlank(str6)) {
                        String message2 = "loadLastStage: 无效的参数，cuid=".concat(str6);
                        Logger logger2 = Logging.logger;
                        logger2.tag("ChatViewModel");
                        logger2.error(message2);
                    } else {

                        Scope stageScope = HelperBase.viewModelScope(chatViewModel2);
                        ApiQueryBlock queryBlock = new ApiQueryBlock(api, str6, null, 3);
                        SuspendFlow stageFlow = new SuspendFlow(2, queryBlock);
                        Dispatcher dispatcher3 = DispatcherProvider.DEFAULT;

                        // The stage query result is delivered to a type 4 handler on this same
                        // view model.
                        FlowLauncher.launchFlow(stageScope, CoroutineUtils.catchErrors(Util.getText(stageFlow, DispatcherHolder.io)), false, false, null,
                                new ChatActionHandler(chatViewModel2, 4), new DefaultHandler(17), 152);
                    }
                }
                return unit;
            case 2:
                List history = (List) obj;
                // Replaces the whole history with the received list.
                this.viewModel.historyState.updateState(null, history);
                return unit;
            case 3:
                ShareResult shareResult = (ShareResult) obj;
                ChatViewModel chatViewModel3 = this.viewModel;
                String str8 = shareResult.url;
                // Success needs both the flag and a non-blank URL; if either is missing, the retry
                // toast is shown.
                if (shareResult.success && !StringUtils.isBlank(str8)) {
                    Object systemService = chatViewModel3.context.getSystemService("clipboard");
                    ClipboardManager clipboardManager = (ClipboardManager) systemService;
                    String string = chatViewModel3.context.getString(R.string.app_name_cs);
                    // The clip label is the app name string and the clip text is the URL.
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(string, str8));
                    ToastBuilder toastBuilder3 = new ToastBuilder();
                    toastBuilder3.text = "分享链接已复制到剪贴板！";
                    toastBuilder3.style = new FailConstraint(R.layout.toast_success, 1);
                    AppUtils2.showToastConfig(toastBuilder3);
                } else {

                    ToastBuilder toastBuilder4 = new ToastBuilder();
                    toastBuilder4.text = "获取分享链接失败，请重试！";
                    toastBuilder4.style = new FailConstraint(R.layout.toast_error, 1);
                    AppUtils2.showToastConfig(toastBuilder4);
                }
                return unit;
            case 4:
                StagesResult stagesResult = (StagesResult) obj;
                List list = stagesResult.statuses;
                ChatViewModel chatViewModel4 = this.viewModel;
                MutableState sessionState4 = chatViewModel4.currentSessionState;
                // Only the newest stage decides whether to act: an empty list or a last status of
                // "done" leaves the messages untouched.
                Stage stage = (Stage) CollectionKt.lastOrNull(list);
                if (stage != null && !EqualityUtils.areEqual(stage.status, "done")) {
                    String uid = stagesResult.uid;
                    MutableState messageState = chatViewModel4.messageState;
                    Contact contact5 = (Contact) sessionState4.getValue();
                    // Results for a cuid other than the current contact's are ignored, so a
                    // response that arrives after a session switch does not touch this chat.
                    if (EqualityUtils.areEqual(uid, contact5 != null ? contact5.cuid : null)) {
                        String messageId = stage.messageId;
                        ChatMessage chatMessage = (ChatMessage) CollectionKt.lastOrNull((List) messageState.getValue());
                        // If the last message in the list has type 0, its body text replaces the
                        // stage's message id as the id to track.
                        if (chatMessage != null && chatMessage.type == 0) {
                            messageId = chatMessage.bodyText;
                        }
                        ArrayList matching = new ArrayList();
                        // Keeps every stage of the tracked message, in the order the server sent
                        // them.
                        for (Object item : (Iterable) list) {
                            if (EqualityUtils.areEqual(((Stage) item).messageId, messageId)) {
                                matching.add(item);
                            }
                        }
                        Iterable stages = (Iterable) CollectionKt.toList(matching);
                        ArrayList timeLines = new ArrayList(CollectionUtils.collectionSizeOrDefault(stages, 10));
                        for (Object item : stages) {
                            Stage stageItem = (Stage) item;
                            SimpleDateFormat sharedFormat = DateFormats.timeFormat;
                            String time = stageItem.time;
                            // A new formatter for each stage turns the ISO offset timestamp into
                            // local HH:mm:ss in the default locale.
                            DateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                            // Empty or unparsable timestamps are shown as an empty prefix
                            String formatted = "";
                            if (time != null && time.length() != 0) {
                                try {
                                    Instant instant = OffsetDateTime.parse(time).toInstant();
                                    formatted = format.format(new Date(instant.toEpochMilli()));
                                } catch (Exception e) {
                                    formatted = "";
                                }
                            }
                            // Each line is the time, a space and the status; for example, a stage
                            // with no time and status running gives " running".
                            timeLines.add(formatted + " " + stageItem.status);
                        }

                        // Works on a mutable copy, so the state receives a new list rather than a
                        // change made in place.
                        ArrayList list2 = CollectionKt.toMutableList((Collection) messageState.getValue());
                        int length = list2.size();
                        int i = 0;
                        // Searches for the first message whose body text equals the tracked id and
                        // whose type is 1; i becomes -1 when none matches.
                        while (true) {
                            if (i >= length) {
                                i = -1;
                                break;
                            }
                            ChatMessage chatMessage2 = (ChatMessage) list2.get(i);
                            if (EqualityUtils.areEqual(chatMessage2.bodyText, messageId) && chatMessage2.type == 1) {
                                break;
                            }
                            i++;
                        }
                        if (i != -1) {
                            // The matching message is replaced by a copy that carries the new time
                            // lines, and the whole list is published again.
                            list2.set(i, ChatMessage.copy((ChatMessage) list2.get(i), null, null, timeLines, 127));
                            messageState.updateState(null, list2);
                            Logging.logger.tag("ChatViewModel");
                            Logging.logger.debug("服务器状态更新: msgId=" + messageId + ", stage=" + stage);
                        } else {

                            Contact contact6 = (Contact) sessionState4.getValue();
                            String str7;
                            if (contact6 == null || (str7 = contact6.id) == null) {
                                str7 = "";
                            }
                            String string2 = CsUtil.formatTime(CsUtil.timeSource.now());
                            // When no message matches, a new one is built for the tracked id in
                            // the current session, with an empty markdown body, the current time
                            // and the time lines, and it is appended through addMessage.
                            ChatMessage chatMessage3 = new ChatMessage(0L, messageId, str7, new Message("markdown", "", 4), 1, string2, false, timeLines, 1);

                            chatViewModel4.addMessage(chatMessage3);
                            Logging.logger.tag("ChatViewModel");
                            Logging.logger.debug("服务器状态更新: msgId=" + messageId + ", stage=" + stage);
                        }
                    }
                }
                return unit;
            case 5:
                DownloadStatus status = (DownloadStatus) obj;
                ChatViewModel chatViewModel5 = this.viewModel;
                // volumeState holds download progress in this branch: 0 on start, the reported
                // value while running, 1 on completion and -1 on failure.
                MutableState progressState = chatViewModel5.volumeState;
                if (status instanceof DownloadStarted) {
                    progressState.updateState(null, Float.valueOf(0.0f));
                } else if (status instanceof DownloadProgress) {
                    progressState.updateState(null, ((DownloadProgress) status).progress);
                } else if (status instanceof DownloadComplete) {
                    String filePath = ((DownloadComplete) status).filePath;
                    // A blank path leaves the update info unchanged; otherwise the path is
                    // attached to a copy of the current update info, which stays null if there is
                    // none.
                    if (!StringUtils.isBlank(filePath)) {
                        MutableState updateInfoState = chatViewModel5.updateInfoState;
                        UpdateInfo updateInfo = (UpdateInfo) updateInfoState.getValue();
                        updateInfoState.setValue(updateInfo != null ? UpdateInfo.withFilePath(updateInfo, filePath) : null);
                    }
                    progressState.updateState(null, Float.valueOf(1.0f));
                    // downloadState goes back to 0 on both completion and failure.
                    chatViewModel5.downloadState = 0;
                    ToastBuilder toastBuilder5 = new ToastBuilder();
                    toastBuilder5.text = "下载完成，请点击安装！";
                    toastBuilder5.style = new FailConstraint(R.layout.toast_success, 1);
                    AppUtils2.showToastConfig(toastBuilder5);
                } else {
                    if (!(status instanceof DownloadFailed)) {
                        Errors.noWhenBranchMatched();
                        // Any other status type ends here and returns null instead of Unit.
                        return null;
                    }
                    progressState.updateState(null, Float.valueOf(-1.0f));
                    chatViewModel5.downloadState = 0;
                    ToastBuilder toastBuilder6 = new ToastBuilder();
                    toastBuilder6.text = "下载失败，请重试！";
                    toastBuilder6.style = new FailConstraint(R.layout.toast_error, 1);
                    AppUtils2.showToastConfig(toastBuilder6);
                }
                return unit;
            default:
                // Every type outside 0 to 5 reloads the view model.
                ChatViewModel.reload(this.viewModel, false, 3);
                return unit;
        }
    }
}
