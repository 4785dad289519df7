package com.gz91.ai.core.common.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.gz91.ai.MainActivity;
import com.tencent.mmkv.MMKV;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import java.util.Map;

import unnamed.NotificationPayload;
import unnamed.PushUtils;

/**
 * The app's JPush receiver (declared in the manifest; see notes/media.md). The SDK hands it:
 * the registration id (kept in MMKV "jpush_registration_id"); custom messages, each a new chat
 * message of an agent session (extras {"cid": session id}): counted as unread and shown as a
 * notification unless that session is open; notifications the SDK showed (counted, remembered per
 * session); and opened notifications: the session's unread count goes and MainActivity starts with
 * the extras (JPushInterface.EXTRA_EXTRA, the JSON text, and "cid").
 */
public class JPushReceiver extends JPushMessageReceiver {
    private static final String TAG = "JPushReceiver";
    /** Extra of the opened MainActivity: the agent session id of the notification. */
    public static final String EXTRA_CID = "cid";
    private static final String CHANNEL_ID = "chat_message";

    /** The companion: unread counts, the open session, notifications per session. */
    public static final PushUtils Companion = new PushUtils();
    /** Unread messages per agent session id (what the chat badge sums). */
    public static final MutableStateFlow<Map<String, Integer>> unreadCount = PushUtils.unreadCount;

    @Override
    public void onRegister(Context context, String registrationId) {
        Log.d(TAG, "registration id: " + registrationId);
        if (registrationId != null && !registrationId.isEmpty()) {
            MMKV.defaultMMKV().encode("jpush_registration_id", registrationId);
        }
    }

    @Override
    public void onMessage(Context context, CustomMessage message) {
        String cid = sessionOf(message.extra);
        PushUtils.addUnread(cid);
        if (cid.equals(PushUtils.currentSession())) {
            // The open session shows the message itself.
            return;
        }
        String title = message.title != null && !message.title.isEmpty()
                ? message.title : String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        String content = message.message != null ? message.message : "";
        int id = (int) (System.currentTimeMillis() % 100000000L);
        notifyNewMessage(context, id, title, content, message.extra, message.messageId);
        PushUtils.trackNotification(cid, id);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        String cid = sessionOf(message.notificationExtras);
        PushUtils.addUnread(cid);
        PushUtils.trackNotification(cid, message.notificationId);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        String cid = sessionOf(message.notificationExtras);
        PushUtils.removeUnread(cid);
        Intent open = new Intent(context, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(JPushInterface.EXTRA_EXTRA, message.notificationExtras)
                .putExtra(EXTRA_CID, cid);
        context.startActivity(open);
    }

    /** Shows a new-message notification; opening it comes back here as an opened notification. */
    private void notifyNewMessage(Context context, int id, String title, String content, String extras, String msgId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "新消息", NotificationManager.IMPORTANCE_HIGH));
        }
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .setClass(context, JPushReceiver.class)
                .putExtra(JPushInterface.EXTRA_MSG_ID, msgId)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, id)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, title)
                .putExtra(JPushInterface.EXTRA_ALERT, content)
                .putExtra(JPushInterface.EXTRA_EXTRA, extras);
        PendingIntent onOpen = PendingIntent.getBroadcast(context, id, opened,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat;
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        builder.setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setContentIntent(onOpen);
        manager.notify(id, builder.build());
    }

    /** The agent session id in a push's extras ({"cid": ...}); "" when there is none. */
    static String sessionOf(String extras) {
        if (extras == null || extras.isEmpty()) {
            return "";
        }
        try {
            JsonElement element = Json.Default.parseToJsonElement(extras);
            return element instanceof JsonObject ? NotificationPayload.fromJson((JsonObject) element).cid : "";
        } catch (RuntimeException e) {
            Log.w(TAG, "unreadable extras: " + extras, e);
            return "";
        }
    }
}
