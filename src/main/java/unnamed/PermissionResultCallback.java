/*
 * Turns the system's permission answer into one boolean for onResult. register files a callback
 * with its asked list under a new code; deliver, given that code, rebuilds the refused list and
 * calls onResult. Refusals go on to requestPermissionsOrToast, which reports the outcome itself.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * What a permission request does with the answer: everything granted, onResult(true); otherwise
 * the refused permissions go to requestPermissionsOrToast (a toast; a permission refused for good
 * also opens the settings page), which reports false. Requests waiting for the system's answer are
 * kept by request code until deliver (HostActivity.onRequestPermissionsResult) hands it over.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class PermissionResultCallback {
    /** The first request code used (codes count up from it). */
    public static final int FIRST_CODE = 0x5e00;

    // Holds, for each code, the callback and its asked list as a two-element array until deliver
    // removes it.
    private static final Map<Integer, Object[]> waiting = new HashMap<>();
    private static int nextCode = FIRST_CODE;

    public final Activity activity;
    public final Function1 onResult;

    public PermissionResultCallback(Activity activity, Function1 onResult) {
        this.activity = activity;
        this.onResult = onResult;
    }

    /** The answer: asked (every permission of the request), refused (those not granted). */
    public void onResult(List<PermissionSpec> asked, List<PermissionSpec> refused) {
        if (refused.isEmpty()) {
            onResult.invoke(Boolean.TRUE);
            return;
        }
        // The title of the first refused permission is the one passed on for the message.
        String title = refused.get(0).title;
        ComposeUiUtilsKtKt.requestPermissionsOrToast(activity, new ArrayList<>(refused), title, onResult,
                asked.toArray(new PermissionSpec[0]));
    }

    /** Keeps callback until the answer for its code comes: the request code. */
    static synchronized int register(PermissionResultCallback callback, List<PermissionSpec> asked) {
        int code = nextCode++;
        // Codes stay within 0x5e00 to 0xffff, so each fits in 16 bits and never meets
        // PermissionFlow's lower range.
        if (nextCode > 0xffff) {
            nextCode = FIRST_CODE;
        }
        waiting.put(code, new Object[] {callback, asked});
        return code;
    }

    /** The system's answer to request code: hands it to the callback waiting for it (false when none waits). */
    public static boolean deliver(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Object[] entry;
        synchronized (PermissionResultCallback.class) {
            entry = waiting.remove(requestCode);
        }
        if (entry == null) {
            return false;
        }
        PermissionResultCallback callback = (PermissionResultCallback) entry[0];
        List<PermissionSpec> asked = (List<PermissionSpec>) entry[1];
        List<PermissionSpec> refused = new ArrayList<>();
        for (PermissionSpec permission : asked) {
            // Starts from the current grant state, then lets the system's answer win for any name
            // it lists. The loop stops at the shorter array, so mismatched or empty arrays never
            // throw. E.g. when both arrays are empty, as for an interrupted request, every
            // permission falls back to isGranted.
            boolean granted = permission.isGranted(activity);
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                if (permissions[i].equals(permission.name)) {
                    granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                }
            }
            if (!granted) {
                refused.add(permission);
            }
        }
        callback.onResult(asked, refused);
        return true;
    }
}
