// Stands in for JPush's local notification (cn.jpush.android.data.JPushLocalNotification): the
// title, text, extras and id of a notification the app raises itself through JPushInterface.
package cn.jpush.android.data;

public class JPushLocalNotification {
    private String title;
    private String content;
    private String extras;
    private long notificationId;

    public void setTitle(String title) { this.title = title; }
    public void setContent(String content) { this.content = content; }
    /** The extras as a JSON text; handed back when the notification is opened. */
    public void setExtras(String extras) { this.extras = extras; }
    public void setNotificationId(long notificationId) { this.notificationId = notificationId; }

    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getExtras() { return extras; }
    public long getNotificationId() { return notificationId; }
}
