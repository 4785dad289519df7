// Stands in for the JVerification SDK's entry point (cn.jiguang.verifysdk.api.JVerificationInterface),
// one-tap login through the mobile carrier. This machine has no SIM and no carrier gateway, so the
// stand-in answers as the SDK does on such a device: init succeeds (once the privacy switch is on),
// the availability check is false and a login request fails with "network type not supported",
// after which the app offers its own login (SMS code).
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;

public class JVerificationInterface {
    private static final String TAG = "JVerificationInterface";
    /** Result codes as the SDK reports them. */
    public static final int CODE_INIT_SUCCESS = 8000;
    public static final int CODE_INIT_FAILED = 8004;
    public static final int CODE_LOGIN_TOKEN_FAILED = 6001;
    public static final int CODE_NETWORK_NOT_SUPPORTED = 2016;

    private static volatile boolean auth;
    private static volatile boolean debugMode;
    private static volatile boolean secureControl = true;
    private static volatile JVerifyCollectControl collectControl;
    private static volatile boolean initSuccess;
    private static volatile JVerifyUIConfig customUIConfig;

    /** The user's privacy consent: without it the SDK does not start. */
    public static void setAuth(Context context, boolean enable) {
        auth = enable;
    }

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void setCollectControl(Context context, JVerifyCollectControl control) {
        collectControl = control;
    }

    public static void setSecureControl(Context context, boolean enable) {
        secureControl = enable;
    }

    /** Starts the SDK and reports 8000 on the main thread, or 8004 when consent is missing. */
    public static void init(Context context, RequestCallback<String> callback) {
        final int code;
        final String msg;
        if (auth) {
            initSuccess = true;
            code = CODE_INIT_SUCCESS;
            msg = "init success";
        } else {
            initSuccess = false;
            code = CODE_INIT_FAILED;
            msg = "init failed: privacy auth not granted";
        }
        if (debugMode) Log.d(TAG, "init: " + code + " " + msg);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(code, msg));
        }
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    /**
     * Whether one-tap login can work here: it needs a ready SIM of a mainland carrier (MCC 460),
     * whose gateway gives the number.
     */
    public static boolean checkVerifyEnable(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY) return false;
        String operator = tm.getSimOperator();
        return operator != null && operator.startsWith("460") && operator.length() >= 5;
    }

    /** Keeps the look of the login page opened by the next loginAuth. */
    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        customUIConfig = config;
    }

    /**
     * Opens the one-tap login page and reports the login token. Without a carrier the page is not
     * opened and the listener gets 2016; with a SIM the token still cannot be fetched because no
     * carrier gateway is reachable from here, and the listener gets 6001.
     */
    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        // Settings is never read in this stub: its page event listener gets no events and its
        // timeout plays no part, unlike the SDK, which applies both.
        final int code;
        final String content;
        if (!initSuccess || !checkVerifyEnable(context)) {
            code = CODE_NETWORK_NOT_SUPPORTED;
            content = "network type not supported";
        } else {
            code = CODE_LOGIN_TOKEN_FAILED;
            content = "fetch loginToken failed";
        }
        if (debugMode) Log.d(TAG, "loginAuth: " + code + " " + content);
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onResult(code, content, null));
        }
    }

    /** Closes the one-tap login page; this stand-in never opens one, so there is none to close. */
    public static void dismissLoginAuthActivity() {
        if (debugMode) Log.d(TAG, "dismissLoginAuthActivity: no login page open");
    }
}
