// Stands in for JPush's notification message (cn.jpush.android.api.NotificationMessage): a
// notification the SDK has shown (or that was opened), as the app's receiver gets it. Called
// members only.
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    /** The extras, as JSON text. */
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', notificationId=" + notificationId + ", notificationTitle='"
                + notificationTitle + "', notificationContent='" + notificationContent + "', notificationExtras='"
                + notificationExtras + "'}";
    }
}
