// Stands in for Bugly's crash reporter (com.tencent.bugly.crashreport.CrashReport). No upload
// server here: once initialised it catches uncaught exceptions, writes each crash (device model,
// user id, stack trace) to <files dir>/bugly/crash-<time>.txt and hands the crash on to the
// previous handler.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class CrashReport {
    private static volatile boolean developmentDevice;
    private static volatile String deviceModel;
    private static volatile String userId = "unknown";
    private static volatile String appId;
    private static volatile File crashDir;
    private static volatile boolean installed;

    /**
     * The flag is only stored and printed into each crash file here, while Bugly uses it to mark
     * reports from this device as coming from a development device.
     */
    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
        developmentDevice = isDevelopmentDevice;
    }

    public static void setDeviceModel(Context context, String model) {
        deviceModel = model;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static synchronized void initCrashReport(Context context, String buglyAppId, boolean isDebug) {
        appId = buglyAppId;
        crashDir = new File(context.getFilesDir(), "bugly");
        if (installed) return;
        installed = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            record(thread, error);
            if (previous != null) previous.uncaughtException(thread, error);
        });
        if (isDebug) Log.d("CrashReport", "crash report started for " + buglyAppId);
    }

    private static void record(Thread thread, Throwable error) {
        File dir = crashDir;
        if (dir == null) return;
        dir.mkdirs();
        File out = new File(dir, "crash-" + System.currentTimeMillis() + ".txt");
        try (PrintWriter w = new PrintWriter(new FileWriter(out))) {
            w.println("appId: " + appId);
            w.println("model: " + deviceModel);
            w.println("user: " + userId);
            w.println("development device: " + developmentDevice);
            w.println("thread: " + thread.getName());
            error.printStackTrace(w);
        } catch (IOException e) {
            Log.e("CrashReport", "cannot write " + out, e);
        }
    }
}
