/*
 * Routes content-picker results back to the callback that asked for them. pickContent finds the
 * Activity behind a context, stores the callback in a static map under a new request code and
 * starts the picker. dispatch later removes that entry and calls the callback with the Uri. The
 * map and the counter are shared by all callers, so both are touched only under the class lock,
 * and the callback itself runs outside that lock.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Starting a system picker from a screen and getting its answer (what Compose's
 * rememberLauncherForActivityResult does): {@link #pickContent} starts ACTION_GET_CONTENT for a
 * MIME type from the screen's activity and keeps the callback under a request code; the host
 * activity hands every result to {@link #dispatch}, which calls the callback with the picked Uri.
 */
public final class ActivityResults {
    private static final Map<Integer, Object> pending = new HashMap<>();
    private static int nextCode = 0x1a70;

    private ActivityResults() {
    }

    /**
     * Walks down through ContextWrapper layers until it reaches an Activity. If no Activity lies
     * beneath the context, it returns null, and pickContent then returns false without storing the
     * callback.
     */
    static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** Asks the system for a piece of content of {@code mimeType}; {@code onPicked} (a function of the Uri) gets it. */
    public static synchronized boolean pickContent(Context context, String mimeType, Object onPicked) {
        Activity activity = activityOf(context);
        if (activity == null) {
            return false;
        }
        int code = nextCode++;
        pending.put(code, onPicked);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeType);
        activity.startActivityForResult(intent, code);
        return true;
    }

    /** A result reached the activity: the waiting callback gets the picked Uri (nothing when cancelled). */
    public static void dispatch(int requestCode, int resultCode, Intent data) {
        Object callback;
        synchronized (ActivityResults.class) {
            // The entry is removed before the result is checked. A cancelled pick therefore still
            // frees its callback, and a second delivery of the same code does nothing.
            callback = pending.remove(requestCode);
        }
        if (callback == null || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Uri uri = data.getData();
        if (uri != null) {
            FnCalls.call(callback, uri);
        }
    }
}
