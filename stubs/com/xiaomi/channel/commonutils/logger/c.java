// Stands in for the Xiaomi MiPush SDK's logger (com.xiaomi.channel.commonutils.logger.c): c(tag,
// message) writes a warning line, here to the Android log.
package com.xiaomi.channel.commonutils.logger;

import android.util.Log;

public final class c {
    private c() {
    }

    public static void c(String tag, String message) {
        Log.w(tag, message);
    }
}
