/*
 * A view model that tracks privacy consent in three observable flags, all starting false, and
 * starts or limits the push, phone-verification and crash-reporting SDKs to match the user's
 * choice. The constructor restores the saved "privacy_agree" flag. If the session's token flag is
 * true, it re-runs a login request with the stored credentials, or launches an init block when no
 * user is stored. handlePrivacyAgreement and handlePrivacyDecision each clear one flag first and
 * then act on the answer. Accepting saves consent and starts the SDKs. A final refusal turns off
 * SDK collection and ends the process.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyCollectControl;
import cn.jpush.android.api.JPushInterface;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.Map;

public final class PrivacyManager extends ViewModelBase {
    public final AuthSessionManager authSession;
    public final JPushManager holder;
    public final Context context;

    /**
     * Set false at the start of handlePrivacyAgreement; handlePrivacyDecision sets it to the
     * user's answer.
     */
    public final ValueHolder privacyAgreed;
    public final ReadOnlyFlow privacyAgreedFlow;
    /**
     * Set true only when handlePrivacyAgreement is called with false, and cleared at the start of
     * handlePrivacyDecision.
     */
    public final ValueHolder privacyRefused;
    public final ReadOnlyFlow privacyRefusedFlow;
    public final ValueHolder privacyAgreedStored;

    public PrivacyManager(AuthSessionManager authSession, RequestConfig requestConfig, JPushManager holder, Context context) {
        super();
        authSession.getClass();
        holder.getClass();
        this.authSession = authSession;
        this.holder = holder;
        this.context = context;

        Boolean falseVal = Boolean.FALSE;

        privacyAgreed = CoroutineUtils.stateOf(falseVal);
        privacyAgreedFlow = FlowUtils.asFlow(privacyAgreed);
        privacyRefused = CoroutineUtils.stateOf(falseVal);
        privacyRefusedFlow = FlowUtils.asFlow(privacyRefused);
        privacyAgreedStored = CoroutineUtils.stateOf(falseVal);

        // A missing key reads as false, so a first launch starts with privacyAgreedStored false.
        boolean storedAgree = KeyValueStore.instance().decodeBool("privacy_agree", false);
        privacyAgreedStored.update(null, Boolean.valueOf(storedAgree));

        Boolean loggedIn = (Boolean) authSession.getToken().getValue();
        if (loggedIn) {
            LoginInfo user = (LoginInfo) authSession.getFlow().getValue();
            if (user != null) {
                // Re-authenticate the stored session in the background.
                Pair[] pairs = new Pair[2];
                pairs[0] = new Pair("user_id", user.username);
                pairs[1] = new Pair("password", user.password);
                Map params = MapUtil.mapOf(pairs);
                ViewScope scope = ViewModelScopes.viewModelScope(this);
                RequestHolder requestHolder = new RequestHolder(requestConfig, params, null, 0);
                ActionWrapper actionWrapper = new ActionWrapper(2, requestHolder);
                DispatcherRef currentDispatcher = DispatcherDefaults.defaultDispatcher;

                // The login request runs on the default dispatcher inside viewModelScope. Its
                // results go to a SessionResultListener and a SwitchCallback, both bound to this
                // model.
                StateCollector.collectState(scope, WindowInsetsBase.toFlow(FlowUtils.withDispatcher(actionWrapper, DispatcherHolder.DEFAULT)), false, false, null,
                    new SessionResultListener(this, 1), new SwitchCallback(12, this), 152
                );
            } else {
                // A true token flag with no stored user skips the request and runs
                // PrivacyInitBlock instead.
                CoroutineUtils.launch(ViewModelScopes.viewModelScope(this), null, new PrivacyInitBlock(this, null, 24), 3);
            }
        }
    }

    public final void handlePrivacyAgreement(boolean accepted) {
        privacyAgreed.getClass();
        privacyAgreed.update(null, Boolean.FALSE);

        if (accepted) {
            // Saved before the SDKs start, so the next construction restores privacyAgreedStored
            // as true.
            KeyValueStore.instance().encode("privacy_agree", true);
            initializeSdks(true);
            UnitValue unitValue = UnitValue.INSTANCE;
            EmptyContext emptyContext = EmptyContext.INSTANCE;
            unitValue.getClass();
            emptyContext.getClass();
            ContinuationAdapter adapter = new ContinuationAdapter(emptyContext);
            SharedStateHolder sharedState = ConsentEvents.sharedState;
            // The consent event is sent only if a shared state holder has been set; otherwise
            // nothing is dispatched.
            if (sharedState != null) {
                sharedState.dispatch(unitValue, adapter);
            }
        } else {
            privacyRefused.getClass();
            privacyRefused.update(null, Boolean.TRUE);
        }
    }

    public final void handlePrivacyDecision(boolean accepted) {
        privacyRefused.getClass();
        privacyRefused.update(null, Boolean.FALSE);

        if (accepted) {
            privacyAgreed.getClass();
            privacyAgreed.update(null, Boolean.TRUE);
        } else {
            privacyAgreed.getClass();
            privacyAgreed.update(null, Boolean.FALSE);
            initializeSdks(false);

            // Exits with status 0 after SDK authorization is revoked. The throw runs only if exit
            // returns.
            Runtime runtime = Runtime.getRuntime();
            runtime.exit(0);
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }
    }

    public final void initializeSdks(boolean enabled) {
        JPushManager jPushManager = this.holder;
        if (enabled) {
            AuthSessionManager authSession = this.authSession;
            // The inverse of the token flag is passed to the verification listener.
            boolean isNotLoggedIn = true ^ (Boolean) authSession.getToken().getValue();
            jPushManager.getClass();
            Logger2 logger = Logging.LOGGER;
            logger.setTag("JPushManager");
            logger.log("极光SDK初始化");

            Context appContext = jPushManager.context;
            JVerificationInterface.setAuth(appContext, true);
            JVerificationInterface.setDebugMode(false);
            // Turns off each of the four device-identifier collection options before the
            // verification SDK starts.
            JVerifyCollectControl collectControl = new JVerifyCollectControl.Builder()
                .imei(false).mac(false).cell(false).imsi(false).build();
            JVerificationInterface.setCollectControl(appContext, collectControl);
            JVerificationInterface.setSecureControl(appContext, false);
            JCollectionAuth.enableAutoWakeup(appContext, false);
            JCollectionAuth.setAuth(appContext, true);
            // Push initialization comes after auth and wakeup are configured, and the verification
            // SDK initializes last.
            JPushInterface.init(appContext);
            JVerificationInterface.init(appContext, new VerifyListener(isNotLoggedIn, jPushManager));

            String username = (String) authSession.getIsLoggedIn().getValue();
            Context context = this.context;
            context.getClass();
            CrashReport.setIsDevelopmentDevice(context, false);
            CrashReport.setDeviceModel(context, Build.MODEL);
            CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false);

            // A null or blank value reported by getIsLoggedIn becomes the crash-report user id
            // "UNKNOWN".
            if (username == null || StringUtils.isBlank(username)) {
                CrashReport.setUserId("UNKNOWN");
            } else {
                CrashReport.setUserId(username);
            }
        } else {
            jPushManager.getClass();
            Logger2 logger = Logging.LOGGER;
            logger.setTag("JPushManager");
            logger.log("隐私政策拒绝处理");

            // On refusal, only authorization and auto-wakeup are revoked; no SDK is initialized.
            Context appContext = jPushManager.context;
            JVerificationInterface.setAuth(appContext, false);
            JCollectionAuth.enableAutoWakeup(appContext, false);
            JCollectionAuth.setAuth(appContext, false);
        }
    }
}
