// Stands in for a JVerification internal logger (cn.jiguang.verifysdk.i.q) the app's outlined log
// helpers call: writes to the Android log.
package cn.jiguang.verifysdk.i;

import android.util.Log;

public class q {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
