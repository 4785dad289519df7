/*
 * Warnings go to the Android log, tagged "FileDownloader." plus a simple class name.
 */
package unnamed;

import android.util.Log;

/** The file downloader's log: lines are tagged with the class of the object that logs. */
public final class DebugLog {
    private DebugLog() {
    }

    public static void warn(Object source, String message) {
        Log.w(tag(source), message);
    }

    /**
     * A Class argument names itself, so DbSchema.class gives FileDownloader.DbSchema; any other
     * object uses its runtime class.
     */
    private static String tag(Object source) {
        return "FileDownloader." + (source instanceof Class ? ((Class<?>) source).getSimpleName() : source.getClass().getSimpleName());
    }
}
