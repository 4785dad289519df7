// Stands in for the vivo push SDK's logger (com.vivo.push.util.w): a(tag, message) writes an info
// line, here to the Android log.
package com.vivo.push.util;

import android.util.Log;

public final class w {
    private w() {
    }

    public static void a(String tag, String message) {
        Log.i(tag, message);
    }
}
