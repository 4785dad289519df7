// Stands in for JPush's custom (pass-through) message (cn.jpush.android.api.CustomMessage): a push
// the SDK hands to the app's receiver without showing anything. Called members only.
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String title;
    public String message;
    /** The extras, as JSON text. */
    public String extra;
    public String contentType;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='" + message
                + "', extra='" + extra + "', contentType='" + contentType + "'}";
    }
}
