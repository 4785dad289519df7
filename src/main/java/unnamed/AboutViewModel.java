/*
 * View model for the about page, built on the phone-verification base that owns codeState. Pages
 * open by pushing an ErrorEvent through Navigator. Deleting the account runs showDeleteDialog,
 * then sendCode to the saved phone, then deleteAccount with the typed code; on success it shows a
 * message and calls logout. logout and the static signOut share one path, so any holder of the
 * session and push managers signs out the same way.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.gz91.ai.R;

import java.util.Collections;

/**
 * The about page (job 8): the app's version, the legal pages (each opens as an in-app web page: an
 * ErrorEvent(url, title) route on the navigation stack, as ValueProvider's legal-page actions push
 * them), signing out, and deleting the account. Deleting asks for an SMS code sent to the phone the
 * account signed in with (the get-code label is this PhoneVerificationViewModel's codeState: counted
 * down by VerificationCodeCountdown, offered again by VerificationCodeAction when sending fails),
 * then api/user/delete with it and signs out; a failure is logged as "注销账号失败" and shown.
 * Signing out clears the stored session, the push alias and the navigation stack, so the start
 * screen shows the login page.
 */
public class AboutViewModel extends PhoneVerificationViewModel {
    /** The legal pages (the addresses the first commit's ValueProvider opens). */
    public static final String USER_AGREEMENT_URL = "https://www.provider.example/index/index/userxy";
    public static final String PRIVACY_POLICY_URL = "https://www.provider.example/index/index/userys";
    public static final String PERSONAL_INFO_URL = "https://www.provider.example/index/index/userinfo";
    public static final String SDK_LIST_URL = "https://www.provider.example/index/index/usersdk";
    public static final String BUSINESS_LICENSE_URL = "https://www.provider.example/index/images/yyzz.jpg";

    public final Application application;
    public final AuthSessionManager sessionManager;
    public final JPushManager pushManager;
    public final ContactRepository repository;
    public final LoginRepository loginRepository;
    public final AccountStore account;
    /** The installed version name ("" when unknown). */
    public final String versionName;
    /** The delete-account confirmation is shown. */
    public final StateCell<Boolean> deleteDialogState = new StateCell<>(false);
    /** The delete-account dialog's code field. */
    public final InputState codeInput = new InputState();

    public AboutViewModel(Application application, AuthSessionManager sessionManager, JPushManager pushManager,
                          ContactRepository repository, LoginRepository loginRepository, AccountStore account) {
        super(application);
        this.application = application;
        this.loginRepository = loginRepository;
        this.sessionManager = sessionManager;
        this.pushManager = pushManager;
        this.repository = repository;
        this.account = account;
        // Read once at construction; the page shows this stored value and does not check it again.
        this.versionName = versionName(application);
    }

    /** The version name of the installed app, "" when the package manager does not know it. */
    public static String versionName(android.content.Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info != null && info.versionName != null ? info.versionName : "";
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
    }

    /** Opens url as an in-app web page titled title. */
    public void openPage(String url, String title) {
        Navigator.open(new ErrorEvent(url, title));
    }

    public void showDeleteDialog() {
        deleteDialogState.setValue(true);
    }

    public void dismissDeleteDialog() {
        deleteDialogState.setValue(false);
    }

    /** Signs out. */
    public void logout() {
        signOut(sessionManager, pushManager);
    }

    /** The phone the account signed in with by SMS ("" when it signed in otherwise). */
    public static String savedPhone() {
        // decodeString may yield null, so null is also mapped to "" and callers never see null.
        String phone = KeyValueStore.defaultInstance().decodeString("saved_phone", "");
        return phone != null ? phone : "";
    }

    /** Sends the delete-account code to the saved phone (while the get-code label can be pressed). */
    public void sendCode() {
        // Ignores presses while the current label is not enabled, so a repeated press does
        // nothing.
        if (!((CodeLabel) codeState.getValue()).enabled) {
            return;
        }
        String phone = savedPhone();
        // Requires 11 digits: a 1, then a digit from 3 to 9, then nine more digits. An empty saved
        // phone fails this check, so an account without one gets the invalid-number message.
        if (!phone.matches("^1[3-9]\\d{9}$")) {
            ErrorCallback.showError(context.getString(R.string.invalid_phone_number));
            return;
        }
        // Shows the sending text in the label while the request runs.
        codeState.setValue(new VerifyCountdownText(context.getString(R.string.sending_verification_code)));
        FlowLauncher.collectIn(ViewModelScopes.viewModelScope(this), ColorMath.wrap(FlowUtils.flowOn(new SuspendFlow(2,
                new ApiCallBlock(loginRepository, Collections.singletonMap("mobile", phone), null, 1)), DispatcherPool.IO)),
                false, false, null, new Callback() {
                    @Override
                    public Object invoke(Object value) {
                        ResponseBody body = (ResponseBody) value;
                        // On success the countdown runs on the view model's scope, so it stops
                        // when the view model is cleared. On failure, VerificationCodeAction gets
                        // the message so the label can be offered again, and the same message is
                        // shown.
                        if (body.isSuccess()) {
                            CoroutineUtils.launch(ViewModelScopes.viewModelScope(AboutViewModel.this), null,
                                    VerificationCodeCountdownKt.VerificationCodeCountdown(AboutViewModel.this), 3);
                        } else {
                            new VerificationCodeAction(AboutViewModel.this).invoke(SessionActions.messageOf(body, "获取验证码失败"), null);
                            SessionActions.showError(SessionActions.messageOf(body, "获取验证码失败"));
                        }
                        return kotlin.Unit.INSTANCE;
                    }
                }, new VerificationCodeAction(this), 156);
    }

    /** Deletes the account at the backend with the code typed in the dialog; when done, signs out. */
    public void deleteAccount() {
        // The code is trimmed first, so " 123456 " is accepted as 123456; anything other than
        // exactly six digits is rejected before the dialog closes.
        String code = String.valueOf(codeInput.getText()).trim();
        if (!code.matches("^\\d{6}$")) {
            ErrorCallback.showError(context.getString(R.string.invalid_verification_code));
            return;
        }
        // The dialog closes before the request starts, whatever the result.
        deleteDialogState.setValue(false);
        // Sends user_id from the account store, the saved phone read again at this moment, and the
        // code as scode.
        RequestRunner.run(ViewModels.scopeOf(this),
                WindowInsetsBase.wrap(CharUtils.flowOn(new LambdaFlow(2, new RequestLambda(repository,
                        ApiClient.fields("user_id", account.userId.current(), "mobile", savedPhone(), "scode", code), null, 8)),
                        IoDispatcher.INSTANCE)),
                true, true, null,
                new Callback() {
                    @Override
                    public Object invoke(Object value) {
                        // Runs only after the backend call succeeds; failures go to ErrorCallback
                        // and leave the session signed in.
                        ErrorCallback.showSuccess("账号已注销");
                        logout();
                        return kotlin.Unit.INSTANCE;
                    }
                },
                new ErrorCallback(30), 144);
    }

    /**
     * Signs the session out (AuthSessionManager.logout, on the session's own scope so it finishes
     * when the screen goes), drops the push alias and empties the navigation stack.
     */
    public static void signOut(AuthSessionManager session, JPushManager push) {
        // The launch returns at once, so removing the alias and resetting the stack below do not
        // wait for the sign-out block.
        CoroutineUtils.launch(session.getOperation(), null, new PrivacyInitBlock(session, null, 2), 3);
        // push may be null; in that case only the session and the navigation are reset.
        if (push != null) {
            push.deleteAlias();
        }
        Navigator.backStack.setValue(Collections.emptyList());
    }
}
