// Stands in for an internal client class of the Honor Push SDK (com.hihonor.push.sdk.c, the
// connection to the Honor push service): c(client) connects, d(client) disconnects, a(client,
// content) records that the app finished with a notification's content. There is no Honor push
// service on this machine, so a connection never comes up; the client keeps its state and logs.
package com.hihonor.push.sdk;

import android.util.Log;

public class c {
    private static final String TAG = "HonorPush";

    public volatile boolean connected;
    public volatile RemoteNotificationContent lastFinished;

    /** The app finished handling content (the extension callback's answer). */
    public static void a(c client, RemoteNotificationContent content) {
        client.lastFinished = content;
        Log.d(TAG, "extension finished: " + (content != null ? content.title : null));
    }

    /** Connects to the push service: none is installed here, so the client stays disconnected. */
    public static void c(c client) {
        client.connected = false;
        Log.w(TAG, "Honor push service is not available on this device");
    }

    /** Disconnects from the push service. */
    public static void d(c client) {
        client.connected = false;
    }
}
