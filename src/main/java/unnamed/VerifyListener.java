/*
 * Handles the verification SDK's initialization result. Every result is logged with its code and
 * message, and only a success code with no user signed in triggers the availability check. The
 * flag is static and shared by every listener, so the last qualifying result decides its value.
 */
package unnamed;

import cn.jiguang.verifysdk.api.RequestCallback;

/**
 * JVerification's init result. When the SDK is up (8000) and no one is signed in, it asks whether
 * one-tap login can be offered on this device and publishes the answer in oneTapAvailable (the
 * login pages start with the one-tap page only when it is true; otherwise with SMS login).
 */
public final class VerifyListener implements RequestCallback<String> {
    public static final int INIT_SUCCESS = 8000;
    /** Whether one-tap (carrier) login can be offered: false until JVerification says so. */
    public static final FlowState oneTapAvailable = CoroutineUtils.mutableFlow(Boolean.FALSE);

    public final boolean notLoggedIn;
    public final JPushManager pushManager;

    public VerifyListener(boolean notLoggedIn, JPushManager pushManager) {
        this.notLoggedIn = notLoggedIn;
        this.pushManager = pushManager;
    }

    @Override
    public void onResult(int code, String msg) {
        Logger2 logger = Logging.logger;
        logger.setTag("JPushManager");
        logger.log("极光认证初始化结果: " + code + " " + msg);
        // Any other code, or a signed-in user, leaves oneTapAvailable at its current value, which
        // stays false unless it was set earlier.
        if (code == INIT_SUCCESS && notLoggedIn) {
            oneTapAvailable.setValue(pushManager.isOneKeyLoginAvailable());
        }
    }
}
