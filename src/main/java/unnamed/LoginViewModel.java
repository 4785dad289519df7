/*
 * Drives the carrier one-tap sign-in. The SDK's callbacks arrive through the two listener fields;
 * result codes lead either to the token exchange or to the SMS page, and page events update stage.
 * flagState marks an exchange in flight, so a page that closes during it does not also send the
 * user to SMS login. The exchange runs as a flow on the IO dispatcher, collected in viewModelScope
 * with OneTapLoginResult instances as its handlers.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.gz91.ai.R;
import com.gz91.ai.navigation.auth.AuthRoutes;

import java.util.Map;

import cn.jiguang.verifysdk.api.JVerificationInterface;

/**
 * The one-tap (carrier) login page's view model. The page (LoginScreenKt) opens JVerification's
 * login page; the token it gives (code 6000) signs in with the backend. Any other answer (here,
 * with no carrier: 2016), the SMS-login link on the page, or closing the page takes the user to
 * the app's own SMS login.
 */
public final class LoginViewModel extends LoginController {
    /** JVerification: the login token was fetched. */
    public static final int CODE_TOKEN_OK = 6000;
    /** JVerification page events: the page was closed / opened. */
    public static final int EVENT_PAGE_CLOSED = 1;
    public static final int EVENT_PAGE_SHOWN = 2;

    public final Context context;
    public final AuthSessionManager sessionManager;
    public final LoginRepository repository;
    public final JPushManager pushManager;
    /** True while the token is being exchanged with the backend. */
    public final FlowState flagState = CoroutineUtils.mutableFlow(Boolean.FALSE);
    public final ReadOnlyFlow flagFlow = FlowUtils.asReadOnly(flagState);
    public final LoginAuthPageListener authPageEventListener = new LoginAuthPageListener(this);
    public final LoginVerifyListener verifyListener = new LoginVerifyListener(this);

    public LoginViewModel(AuthSessionManager sessionManager, LoginRepository repository, JPushManager pushManager, Context context) {
        this.sessionManager = sessionManager;
        this.repository = repository;
        this.pushManager = pushManager;
        this.context = context;
    }

    /** WeChat sign-in is not offered: a warning toast says so. */
    public void onWechatLoginClick() {
        SessionActions.showWarning(context.getString(R.string.not_support_function));
    }

    /** The page's SMS-login link: the app closes the page, and then shows SMS login. */
    public void onSmsLoginClick() {
        // Only sets the stage and closes the page; this method itself navigates nowhere.
        stage = SettingsState.DISMISSED;
        JVerificationInterface.dismissLoginAuthActivity();
    }

    /** The page's service number: opens the dialler with it. */
    public void callPhone(String number) {
        LoginPages.dial(context, number);
    }

    /** JVerification's login answer. */
    public void onVerifyResult(int code, String content, String operator) {
        Logging.logger.tag("LoginViewModel");
        // Logs code, content and operator together; on success, content is the token passed on
        // below.
        Logging.logger.log("一键登录结果: " + code + " " + content + " " + operator);
        // Any code other than 6000 counts as failure: the page is closed and SMS login shown.
        if (code == CODE_TOKEN_OK) {
            signInWithToken(content);
        } else {
            stage = SettingsState.DISMISSED;
            JVerificationInterface.dismissLoginAuthActivity();
            toSmsLogin();
        }
    }

    /** JVerification's page events. */
    public void onAuthPageEvent(int cmd, String msg) {
        // Only events 2 and 1 are acted on; any other cmd leaves stage unchanged.
        if (cmd == EVENT_PAGE_SHOWN) {
            stage = SettingsState.SHOWN;
        } else if (cmd == EVENT_PAGE_CLOSED) {
            stage = SettingsState.DISMISSED;
            // While a token exchange is running (flagState true), closing the page must not send
            // the user to SMS login; a null flag counts as not running.
            if (!Boolean.TRUE.equals(flagState.getValue())) {
                toSmsLogin();
            }
        }
    }

    /** The SMS-login page replaces the one-tap page. */
    public void toSmsLogin() {
        // Treats an empty stack as having no top; the check stops repeated failure and close
        // callbacks from replacing SMS login with itself.
        Object top = Navigator.stack().isEmpty() ? null : Navigator.stack().get(Navigator.stack().size() - 1);
        if (top != AuthRoutes.SmsLogin.INSTANCE) {
            Navigator.replaceTop(AuthRoutes.SmsLogin.INSTANCE);
        }
    }

    private void signInWithToken(String token) {
        String versionName;
        // A missing package entry only leaves the version blank; it never stops sign-in.
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = null;
        }
        String deviceInfo = Build.MODEL + " @ " + Build.VERSION.RELEASE + "@" + (versionName == null ? "" : versionName);
        Map body = MapUtil.mapOf(new Pair("token", token), new Pair("devinfo", deviceInfo));
        // Set before the request starts, so a page-closed event during the exchange does not also
        // navigate.
        flagState.setValue(Boolean.TRUE);
        // flowOn moves the request onto DispatcherPool.IO, while collection happens in
        // viewModelScope.
        SuspendFlow flow = new SuspendFlow(2, new ApiCallBlock(repository, body, null, 5));
        FlowLauncher.collectIn(ViewModelScopes.viewModelScope(this), ColorMath.wrap(FlowUtils.flowOn(flow, DispatcherPool.IO)),
                false, false, null, new OneTapLoginResult(this, 0), new OneTapLoginResult(this, 1), 156);
    }
}
