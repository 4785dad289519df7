// Stands in for JPush's logger (cn.jpush.android.helper.Logger): writes to the Android log.
package cn.jpush.android.helper;

import android.util.Log;

public class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    /** JPush's "always" warning: logged whatever the debug switch says. */
    public static void ww(String tag, String msg) {
        Log.w(tag, msg);
    }
}
