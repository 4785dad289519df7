/*
 * Runs one of three ChatViewModel actions when getCurrentContext is called, choosing the action by
 * the mode given to the constructor. Mode 0 resyncs the current chat session when the socket is
 * not connected and clears that session's push notifications and unread count. When the context is
 * an Activity, mode 0 also requests notification permission once per higher app version code. It
 * then consumes results that were left in PendingResults: a quick-word change, a history refresh
 * request and a selected session. Mode 1 starts downloading the update held in updateInfo; any
 * other mode installs its APK or shows an error toast. Every mode returns UnitValue.INSTANCE.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.jpush.android.api.JPushInterface;

import com.gz91.ai.R;
import com.gz91.ai.core.common.push.JPushReceiver;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collection;

public final class PushStartupTask implements ContextSupplier {
    /**
     * Value 0 selects the session, notification and pending-result work, 1 starts the update
     * download, and anything else installs the update.
     */
    public final int mode;
    public final ChatViewModel viewModel;
    public final Context context;

    public PushStartupTask(ChatViewModel viewModel, Context context, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Object getCurrentContext() {
        int mode = this.mode;
        // Never reassigned, so a selected session without a non-blank remote id is refreshed with
        // true as the first flag.
        boolean reloadFlag = true;
        String apkPath = null;
        switch (mode) {
            case 0: {
                ChatViewModel viewModel = this.viewModel;
                Context context = this.context;
                // The getClass calls here and below act as null checks, throwing
                // NullPointerException before a null value is used.
                context.getClass();
                ValueHolder currentSessionState = viewModel.currentSessionState;
                // 连接状态异常时重新同步当前会话
                if (currentSessionState.getValue() != null
                        && !Equality.areEqual(viewModel.socketManager.connectionState.getValue(), SocketConnectedState.INSTANCE)) {
                    Object sessionValue = currentSessionState.getValue();
                    sessionValue.getClass();
                    String remoteId = ((ChatSession) sessionValue).remoteId;
                    // A session with a non-blank remote id reloads its messages; otherwise the
                    // same session is passed back to switchSession with both flags false.
                    if (remoteId != null && !StringChecks.isBlank(remoteId)) {
                        ChatViewModel.refreshMessages(viewModel, false, false, 3);
                    } else {
                        Object current = currentSessionState.getValue();
                        current.getClass();
                        viewModel.switchSession((ChatSession) current, false, false);
                    }
                }
                PushUtils companion = JPushReceiver.Companion;
                ChatSession session = (ChatSession) currentSessionState.getValue();
                String sessionId;
                if (session != null) {
                    sessionId = session.id;
                } else {
                    sessionId = null;
                }
                companion.getClass();
                // Clears the push SDK's local notifications first, then the app's notifications
                // and unread count for the session id, which is null when no session is current.
                JPushInterface.clearLocalNotifications(context);
                PushUtils.clearNotifications(context, sessionId);
                PushUtils.removeUnread(sessionId);
                // 版本升级后重新请求一次通知权限
                if (context instanceof Activity) {
                    MMKV mmkv = MmkvProvider.defaultMmkv();
                    long versionCode = 0L;
                    // The stored code defaults to 0, so on a first run any positive version code
                    // triggers the permission request.
                    long savedCode = mmkv.decodeLong("permission_code", 0L);
                    // A failed package lookup leaves versionCode at 0, which does not exceed the
                    // default stored code, so no request follows.
                    try {
                        String packageName = context.getPackageName();
                        packageName.getClass();
                        PackageInfo packageInfo;
                        try {
                            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                            packageInfo = null;
                        }
                        if (packageInfo != null) {
                            versionCode = packageInfo.getLongVersionCode();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The new code is saved before the request, so each version increase prompts
                    // once: stored 41 and installed 42 prompts and stores 42, and the next run
                    // with 42 does nothing.
                    if (savedCode < versionCode) {
                        MmkvProvider.defaultMmkv().encode("permission_code", versionCode);
                        JPushManager jPushManager = viewModel.jPushManager;
                        Activity activity = (Activity) context;
                        jPushManager.getClass();
                        LogTree tree = Logging.tree;
                        tree.tag("JPushManager");
                        tree.debug("\u8bf7\u6c42\u901a\u77e5\u6743\u9650");
                        JPushInterface.requestRequiredPermission(activity);
                        String message = "\u8bf7\u6c42\u542f\u52a8\u6743\u9650: " + versionCode;
                        tree.tag("ChatViewModel");
                        tree.debug(message);
                    }
                }
                // 处理其他页面留下的结果
                ResultHolder itemHolder = PendingResults.store;
                Object itemResult;
                // A missing store means nothing is pending; remove both reads and consumes the
                // entry, keyed by the key class's name, so each result is handled once.
                if (itemHolder != null) {
                    ResultRegistry registry = itemHolder.registry;
                    registry.getClass();
                    itemResult = registry.entries.remove(ItemChangeKey.class.getName());
                    if (itemResult == null) {
                        itemResult = null;
                    }
                } else {
                    itemResult = null;
                }
                // The pair's first value says whether the quick word was removed; its second is
                // the QuickWord itself.
                ResultPair change = (ResultPair) itemResult;
                if (change != null) {
                    Object changedItem = change.second;
                    boolean removed = (Boolean) change.first;
                    ValueHolder items = viewModel._items;
                    if (!removed) {
                        // Replaces the first entry with the same id or appends the item: with ids
                        // 4, 7, 9, a change to 7 lands at position 1, and a change to 12 becomes a
                        // fourth entry.
                        ArrayList list = CollectionUtils.toMutableList((Collection) items.getValue());
                        int size = list.size();
                        int position = 0;
                        int cursor = 0;
                        while (true) {
                            if (cursor >= size) {
                                position = -1;
                                break;
                            }
                            Object element = list.get(cursor);
                            cursor++;
                            if (((QuickWord) element).id == ((QuickWord) changedItem).id) {
                                break;
                            }
                            position++;
                        }
                        if (position != -1) {
                            list.set(position, changedItem);
                        } else {
                            list.add(changedItem);
                        }
                        items.updateState(null, list);
                    } else {
                        // Keeps only the entries whose id differs, so every entry with that id is
                        // dropped, and an absent id leaves the same elements.
                        Iterable current = (Iterable) items.getValue();
                        ArrayList list = new ArrayList<>();
                        for (Object element : current) {
                            if (((QuickWord) element).id == ((QuickWord) changedItem).id) {
                                continue;
                            }
                            list.add(element);
                        }
                        items.updateState(null, list);
                    }
                }
                ResultHolder refreshHolder = PendingResults.store;
                Object refreshResult;
                if (refreshHolder != null) {
                    ResultRegistry registry = refreshHolder.registry;
                    registry.getClass();
                    refreshResult = registry.entries.remove(RefreshRequestKey.class.getName());
                    if (refreshResult == null) {
                        refreshResult = null;
                    }
                } else {
                    refreshResult = null;
                }
                // Any pending refresh request reloads the history, with false and 2 as arguments.
                if ((RefreshRequest) refreshResult != null) {
                    Boolean flag = Boolean.TRUE;
                    if (flag.equals(flag)) {
                        ChatViewModel.loadHistory(viewModel, false, 2);
                    }
                }
                ResultHolder sessionHolder = PendingResults.store;
                Object sessionResult;
                if (sessionHolder != null) {
                    ResultRegistry registry = sessionHolder.registry;
                    registry.getClass();
                    sessionResult = registry.entries.remove(SessionSelectKey.class.getName());
                    if (sessionResult == null) {
                        sessionResult = null;
                    }
                } else {
                    sessionResult = null;
                }
                // A session chosen elsewhere becomes current, and its messages, streaming and
                // loading state are reset before the refresh; the first flag is false only when
                // the session has a non-blank remote id.
                ChatSession selected = (ChatSession) sessionResult;
                if (selected != null) {
                    ValueHolder sessionState = viewModel.currentSessionState;
                    sessionState.getClass();
                    sessionState.updateState(null, selected);
                    viewModel.clearMessages();
                    viewModel.cancelStreaming();
                    viewModel.setLoading(true);
                    String remoteId = selected.remoteId;
                    ChatViewModel.refreshMessages(viewModel, remoteId != null && !StringChecks.isBlank(remoteId) ? false : reloadFlag, false, 2);
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                ChatViewModel viewModel = this.viewModel;
                Context context = this.context;
                context.getClass();
                // updateInfo must hold a value here; the returned download task is stored on the
                // view model, and a ChatActionHandler built with code 5 is passed along.
                Object info = viewModel.updateInfo.getValue();
                info.getClass();
                viewModel.downloadTask = UpdateHelper.startDownload(context, (UpdateInfo) info, new ChatActionHandler(viewModel, 5));
                return UnitValue.INSTANCE;
            }
            default: {
                ChatViewModel viewModel = this.viewModel;
                Context context = this.context;
                context.getClass();
                ValueHolder updateInfo = viewModel.updateInfo;
                // Installs only when the info has a non-blank apkPath; missing info or a blank
                // path falls through to the error toast.
                if (updateInfo.getValue() != null) {
                    UpdateInfo info = (UpdateInfo) updateInfo.getValue();
                    if (info != null) {
                        apkPath = info.apkPath;
                    }
                    if (apkPath != null && !StringChecks.isBlank(apkPath)) {
                        Object current = updateInfo.getValue();
                        current.getClass();
                        String path = ((UpdateInfo) current).apkPath;
                        path.getClass();
                        UpdateHelper.installApk(context, path);
                        return UnitValue.INSTANCE;
                    }
                }
                ToastConfig toast = new ToastConfig();
                toast.message = "\u5b89\u88c5\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01";
                toast.layout = new ToastLayout(R.layout.toast_error, 1);
                Toasts.show(toast);
                return UnitValue.INSTANCE;
            }
        }
    }
}
