/*
 * Drives a permission request group by group and reports the outcome once. computeTriangleArea
 * files the next step under a fresh request code and then asks the system; deliver later looks
 * that code up and posts the step, and finish reads the final grant state. The waiting map and the
 * code counter are static, so every flow in the process shares them under the class lock.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A request of runtime permissions in groups (PendingListRunner walks the groups): each group not
 * yet granted is asked from the system in turn (computeTriangleArea), and when none is left the flow
 * ends (finish): callback hears code 0 with an empty list when every permission is granted, else
 * code 1 with the refused ones; then finishHandler is told. The system's answer reaches the waiting
 * step through deliver (HostActivity.onRequestPermissionsResult).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class PermissionFlow {
    /** The first request code used (codes count up from it, below PermissionResultCallback's). */
    public static final int FIRST_CODE = 0x4e00;

    // Maps each outstanding request code to the step that runs when its answer arrives; deliver
    // removes the entry.
    private static final Map<Integer, Runnable> waiting = new HashMap<>();
    private static int nextCode = FIRST_CODE;

    public final Activity activity;
    public final List permissions;
    public final ResultListener callback;
    public final FinishAction finishHandler;

    public PermissionFlow(Activity activity, List permissions, ResultListener callback, FinishAction finishHandler) {
        this.activity = activity;
        this.permissions = permissions;
        this.callback = callback;
        this.finishHandler = finishHandler;
    }

    /** Ends the flow: reports what was granted, then tells finishHandler. */
    public void finish() {
        ArrayList refused = new ArrayList();
        for (Object permission : permissions) {
            // Grant state is read fresh here rather than taken from the system's answer, so a
            // permission granted in any earlier step counts. E.g. three permissions with one still
            // refused report code 1 and a one-element list.
            if (!((Permission) permission).isGranted(activity)) {
                refused.add(permission);
            }
        }
        if (callback != null) {
            callback.onResultReceived(refused.isEmpty() ? 0 : 1, refused);
        }
        if (finishHandler != null) {
            finishHandler.finish();
        }
    }

    /**
     * Asks the system for the permissions of group; next runs once the answer came. When the
     * activity is finishing nothing can be asked: callback hears code 1 with the group and
     * finishHandler is told.
     */
    public static void computeTriangleArea(Activity activity, List group, ResultListener callback, FinishAction finishHandler, Runnable next) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            if (callback != null) {
                callback.onResultReceived(1, group);
            }
            if (finishHandler != null) {
                finishHandler.finish();
            }
            return;
        }
        String[] names = new String[group.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((Permission) group.get(i)).getPermission();
        }
        int code;
        // Codes run from 0x4e00 to 0x5dff and then wrap back, so they never enter
        // PermissionResultCallback's range, which starts at 0x5e00. The step is stored before
        // requestPermissions is called, so an answer can never arrive ahead of its entry.
        synchronized (PermissionFlow.class) {
            code = nextCode++;
            if (nextCode >= PermissionResultCallback.FIRST_CODE) {
                nextCode = FIRST_CODE;
            }
            waiting.put(code, next);
        }
        activity.requestPermissions(names, code);
    }

    /** The system answered requestCode: the step waiting for it runs on the main thread (false when none waits). */
    public static boolean deliver(int requestCode) {
        Runnable next;
        synchronized (PermissionFlow.class) {
            next = waiting.remove(requestCode);
        }
        if (next == null) {
            return false;
        }
        // Posting defers the step until after deliver has returned to its caller, instead of
        // running it inline.
        MainThread.handler.post(next);
        return true;
    }
}
