// Stands in for a JCore internal logger (cn.jiguang.w.f) the app's outlined log helpers call:
// writes to the Android log.
package cn.jiguang.w;

import android.util.Log;

public class f {
    /** Verbose line. */
    public static void l(String tag, String msg) {
        Log.v(tag, msg);
    }

    /** Info line. */
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
