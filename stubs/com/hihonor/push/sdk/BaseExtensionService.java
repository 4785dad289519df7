// Stands in for the Honor Push SDK's extension service base (com.hihonor.push.sdk.
// BaseExtensionService): the SDK hands a notification's content to the app's extension and waits
// for IExtensionCallback.onFinish. No Honor push service exists on this machine. Called members only.
package com.hihonor.push.sdk;

public abstract class BaseExtensionService {

    /** Told when the app has finished with a notification's content. */
    public interface IExtensionCallback {
        void onFinish(RemoteNotificationContent content);
    }
}
