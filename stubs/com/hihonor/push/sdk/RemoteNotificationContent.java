// Stands in for the Honor Push SDK's notification content (com.hihonor.push.sdk.
// RemoteNotificationContent): title, body and the data of a pushed notification.
package com.hihonor.push.sdk;

public class RemoteNotificationContent {
    public String title;
    public String body;
    public String data;

    public RemoteNotificationContent() {
    }

    public RemoteNotificationContent(String title, String body, String data) {
        this.title = title;
        this.body = body;
        this.data = data;
    }
}
