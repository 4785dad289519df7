// Stands in for JCore's JCollectionAuth (cn.jiguang.api.utils.JCollectionAuth): the switch the app
// turns on once the user has agreed to the privacy policy. The JPush stand-in starts only while it
// is on.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static volatile boolean auth;
    private static volatile boolean autoWakeup = true;

    public static void setAuth(Context context, boolean enable) {
        auth = enable;
    }

    public static void enableAutoWakeup(Context context, boolean enable) {
        autoWakeup = enable;
    }

    /** Whether collection is allowed; the SDKs of this family read it before starting. */
    public static boolean getAuth() {
        return auth;
    }
}
