package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The push receiver's companion (JPushReceiver.Companion): the unread count per agent session
 * (unreadCount, a map session id -> count, what the chat badge sums), the session open on screen
 * (its messages are not counted or notified), and the new-message notifications raised per
 * session, so a session's notifications can be taken down when it is opened.
 */
public final class PushUtils {
    public static final MutableStateFlow<Map<String, Integer>> unreadCount = StateFlowKt.MutableStateFlow(Collections.emptyMap());

    private static final Object lock = new Object();
    private static final Map<String, Set<Integer>> notifications = new LinkedHashMap<>();
    private static volatile String currentSession;

    public PushUtils() {
    }

    /** The session now open on screen (null: none). */
    public static void setCurrentSession(String sessionId) {
        currentSession = sessionId;
    }

    public static String currentSession() {
        return currentSession;
    }

    /** One more unread message for sessionId (not for the open session or a blank id). */
    public static void addUnread(String sessionId) {
        if (sessionId == null || sessionId.isEmpty() || sessionId.equals(currentSession)) {
            return;
        }
        synchronized (lock) {
            Map<String, Integer> next = new LinkedHashMap<>(unreadCount.getValue());
            next.merge(sessionId, 1, Integer::sum);
            unreadCount.setValue(Collections.unmodifiableMap(next));
        }
    }

    /** sessionId's messages are read: its count goes. */
    public static void removeUnread(String sessionId) {
        if (sessionId == null) {
            return;
        }
        synchronized (lock) {
            if (!unreadCount.getValue().containsKey(sessionId)) {
                return;
            }
            Map<String, Integer> next = new LinkedHashMap<>(unreadCount.getValue());
            next.remove(sessionId);
            unreadCount.setValue(Collections.unmodifiableMap(next));
        }
    }

    /** Remembers a shown notification of sessionId ("" for none). */
    public static void trackNotification(String sessionId, int notificationId) {
        synchronized (lock) {
            notifications.computeIfAbsent(sessionId != null ? sessionId : "", key -> new HashSet<>()).add(notificationId);
        }
    }

    /** Takes down the new-message notifications of sessionId (all of them when sessionId is null). */
    public static void clearSessionNotifications(Context context, String sessionId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        synchronized (lock) {
            if (sessionId == null) {
                for (Set<Integer> ids : notifications.values()) {
                    cancel(manager, ids);
                }
                notifications.clear();
            } else {
                Set<Integer> ids = notifications.remove(sessionId);
                if (ids != null) {
                    cancel(manager, ids);
                }
            }
        }
    }

    /** The app is back on screen with sessionId open: its notifications go (clearSessionNotifications). */
    public static void clearNotifications(Context context, String sessionId) {
        clearSessionNotifications(context, sessionId);
    }

    private static void cancel(NotificationManager manager, Set<Integer> ids) {
        if (manager == null) {
            return;
        }
        for (int id : ids) {
            manager.cancel(id);
        }
    }
}
