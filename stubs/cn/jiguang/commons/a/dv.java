// Stands in for a JCore internal logger (cn.jiguang.commons.a.dv) the app's outlined log helpers
// call: writes to the Android log.
package cn.jiguang.commons.a;

import android.util.Log;

public class dv {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    /** Error line with its cause. */
    public static void b(String tag, String msg, Throwable cause) {
        Log.e(tag, msg, cause);
    }
}
