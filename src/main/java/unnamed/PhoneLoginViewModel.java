/*
 * Holds the state of a phone-number and SMS-code login screen and sends its requests. The
 * constructor builds read-only flows over mutable states (phone, code, button label, agreement,
 * dialog, pending action) and two derived flows for validity and button enabling. `sendCode` and
 * `login` each validate input, then pass through `checkAgreement`, then run a repository call on
 * the IO dispatcher whose results go to a `RequestResultHandler`. When the agreement is unchecked,
 * the requested action is stored so it can be resumed after the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.gz91.ai.R;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

public final class PhoneLoginViewModel extends ViewModelBase {
    public final Context context;
    public final AuthSessionManager sessionManager;
    public final LoginRepository repository;
    public final JPushManager pushManager;
    public final FlowState phoneState;
    public final ReadOnlyFlow phone;
    public final FlowState codeState;
    public final ReadOnlyFlow code;
    public final FlowState codeButtonTextState;
    public final ReadOnlyFlow codeButtonText;
    public final FlowState agreementCheckedState;
    public final ReadOnlyFlow agreementChecked;
    public final FlowState agreementDialogState;
    public final ReadOnlyFlow agreementDialogVisible;
    public final FlowState pendingActionState;
    public final ReadOnlyFlow pendingAction;
    public final EventChannel eventChannel;
    public final ReceiveFlow events;
    public final CombinedFlow phoneValid;
    public final CombinedFlow loginEnabled;

    /**
     * The `getClass()` calls are non-null checks: a null session manager or push manager throws
     * here.
     */
    public PhoneLoginViewModel(AuthSessionManager sessionManager, LoginRepository repository, JPushManager pushManager, Context context) {
        sessionManager.getClass();
        pushManager.getClass();
        this.sessionManager = sessionManager;
        this.repository = repository;
        this.pushManager = pushManager;
        this.context = context;
        FlowState phoneInput = CoroutineUtils.mutableFlow("");
        this.phoneState = phoneInput;
        this.phone = FlowUtils.asReadOnly(phoneInput);
        // Pre-fills the phone field from the stored "saved_phone" value; null or empty leaves the
        // initial "" in place.
        String savedPhone = KeyValueStore.defaultInstance().decodeString("saved_phone", "");
        String phoneValue = savedPhone != null ? savedPhone : "";
        if (phoneValue.length() > 0) {
            phoneInput.update(null, phoneValue);
        }
        FlowState codeInput = CoroutineUtils.mutableFlow("");
        this.codeState = codeInput;
        this.code = FlowUtils.asReadOnly(codeInput);
        FlowState buttonTextInput = CoroutineUtils.mutableFlow(new IdleLabel(Objects.requireNonNull(context.getString(R.string.get_verification_code))));
        this.codeButtonTextState = buttonTextInput;
        this.codeButtonText = FlowUtils.asReadOnly(buttonTextInput);
        Boolean off = Boolean.FALSE;
        FlowState agreementInput = CoroutineUtils.mutableFlow(off);
        this.agreementCheckedState = agreementInput;
        this.agreementChecked = FlowUtils.asReadOnly(agreementInput);
        FlowState dialogInput = CoroutineUtils.mutableFlow(off);
        this.agreementDialogState = dialogInput;
        this.agreementDialogVisible = FlowUtils.asReadOnly(dialogInput);
        FlowState actionInput = CoroutineUtils.mutableFlow(AuthAction.LOGIN);
        this.pendingActionState = actionInput;
        this.pendingAction = FlowUtils.asReadOnly(actionInput);
        // Event channel feeding `events`, which the UI collects for one-off events.
        EventChannel channel = ChannelFactory.create(-2, 6, null);
        this.eventChannel = channel;
        this.events = new ReceiveFlow(channel, false);
        ValidationLambda phoneCheck = new ValidationLambda(3, null);
        // Validity is derived from the phone state alone; the same flow is passed as both inputs.
        this.phoneValid = new CombinedFlow(phoneInput, phoneInput, phoneCheck);
        CombineLambda combine = new CombineLambda(3, 1, null);
        this.loginEnabled = new CombinedFlow(phoneInput, codeInput, combine);
    }

    /**
     * Returns true only when the agreement box is checked. Otherwise it opens the agreement dialog
     * and records `action` in the pending-action state, so the caller must stop and the action can
     * be retried after acceptance.
     */
    public final boolean checkAgreement(AuthAction action) {
        if (!((Boolean) this.agreementCheckedState.getValue()).booleanValue()) {
            FlowState dialogState = this.agreementDialogState;
            Boolean show = Boolean.TRUE;
            dialogState.update(null, show);
            this.pendingActionState.update(null, action);
            return false;
        }
        return true;
    }

    /**
     * Throws `NameNotFoundException` from `getPackageInfo` when reading the app version fails.
     * Validation order: phone, then code, then agreement; each failure returns before any request
     * is made.
     */
    public final void login() throws PackageManager.NameNotFoundException {
        String phoneValue = (String) this.phoneState.getValue();
        phoneValue.getClass();
        // Accepts 11 characters: '1', a second digit 3–9, then nine digits. For example
        // "13812345678" passes, while "12812345678" fails on its second digit.
        if (phoneValue.length() <= 0 || phoneValue.length() != 11 || !Pattern.compile("^1[3-9]\\d{9}$").matcher(phoneValue).matches()) {
            CoroutineUtils.launch(ScopeUtils.scopeOf(this), null, new ValidationFeedback(this, null, 0), 3);
            // The error layout is installed only for this toast. Afterwards the global style is
            // replaced by a fresh default style (blur style when `useAltToastStyle` is set), not
            // by the object that was installed before.
            ToastStyle previousStyle = UiHelper.useAltToastStyle ? new BlurToastStyle(11) : new ToastStyle(11);
            AppUtils2.toastStyle = new DigitCountConstraint(R.layout.toast_error, 1);
            AppUtils2.showToast(R.string.invalid_phone_number);
            AppUtils2.toastStyle = previousStyle;
            return;
        }
        String codeValue = (String) this.codeState.getValue();
        codeValue.getClass();
        // The verification code must be exactly six digits
        boolean codeValid = codeValue.length() == 6;
        // Any non-digit clears `codeValid`, which stops the loop. For example "12a456" fails at
        // index 2, while "123456" passes.
        int i = 0;
        while (codeValid && i < codeValue.length()) {
            if (!Character.isDigit(codeValue.charAt(i))) {
                codeValid = false;
            }
            i++;
        }
        if (!codeValid) {
            CoroutineUtils.launch(ScopeUtils.scopeOf(this), null, new ValidationFeedback(this, null, 1), 3);
            ToastStyle previousStyle = UiHelper.useAltToastStyle ? new BlurToastStyle(11) : new ToastStyle(11);
            AppUtils2.toastStyle = new DigitCountConstraint(R.layout.toast_error, 1);
            AppUtils2.showToast(R.string.invalid_verification_code);
            AppUtils2.toastStyle = previousStyle;
            return;
        }
        // With the agreement unchecked, LOGIN is saved as the pending action and the dialog is
        // shown instead of sending.
        if (!checkAgreement(AuthAction.LOGIN)) {
            return;
        }
        Context appContext = this.context;
        String versionName = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
        if (versionName == null) {
            versionName = "";
        }
        String deviceInfo = Build.MODEL + " @ " + Build.VERSION.RELEASE + "@" + versionName;
        // The request body has three entries: the phone under "mobile", the code under "scode",
        // and the device string under "devinfo".
        ValuePair[] params = new ValuePair[3];
        Object mobile = this.phone.getValue();
        params[0] = new ValuePair("mobile", mobile);
        Object smsCode = this.code.getValue();
        params[1] = new ValuePair("scode", smsCode);
        params[2] = new ValuePair("devinfo", deviceInfo);
        Map body = CopyMap.mapOf(params);
        TaskScope scope = ScopeUtils.scopeOf(this);
        ApiCallBlock call = new ApiCallBlock(this.repository, body, null, 3);
        SuspendFlow flow = new SuspendFlow(2, call);
        TaskDispatcher dispatcher = DispatcherHolder.DEFAULT;
        // The call runs on the IO dispatcher, and its results are collected in the view model's
        // scope by handler variant 1. No separate error handler is passed here, unlike `sendCode`.
        FlowLauncher.collectIn(scope, ColorMath.wrap(FlowUtils.flowOn(flow, DispatcherPool.IO)), false, false, null, new RequestResultHandler(this, 1), null, 220);
    }

    /**
     * Shows a warning-styled toast, then replaces the global toast style with a fresh default
     * style, as the validation toasts do.
     */
    public final void showNotSupported() {
        ToastStyle previousStyle = UiHelper.useAltToastStyle ? new BlurToastStyle(11) : new ToastStyle(11);
        AppUtils2.toastStyle = new DigitCountConstraint(R.layout.toast_warn, 1);
        AppUtils2.showToast(R.string.not_support_function);
        AppUtils2.toastStyle = previousStyle;
    }

    /**
     * Uses the same phone check as `login`. After a valid number and an accepted agreement, it
     * changes the button label to the "sending" busy label before the request starts.
     */
    public final void sendCode() {
        String phoneValue = (String) this.phoneState.getValue();
        phoneValue.getClass();
        if (phoneValue.length() <= 0 || phoneValue.length() != 11 || !Pattern.compile("^1[3-9]\\d{9}$").matcher(phoneValue).matches()) {
            CoroutineUtils.launch(ScopeUtils.scopeOf(this), null, new ValidationFeedback(this, null, 2), 3);
            ToastStyle previousStyle = UiHelper.useAltToastStyle ? new BlurToastStyle(11) : new ToastStyle(11);
            AppUtils2.toastStyle = new DigitCountConstraint(R.layout.toast_error, 1);
            AppUtils2.showToast(R.string.invalid_phone_number);
            AppUtils2.toastStyle = previousStyle;
            return;
        }
        // An unchecked agreement stores GET_CODE as the pending action and stops before the label
        // changes.
        if (!checkAgreement(AuthAction.GET_CODE)) {
            return;
        }
        CoroutineUtils.launch(ScopeUtils.scopeOf(this), null, new ValidationFeedback(this, null, 3), 3);
        BusyLabel sendingLabel = new BusyLabel(Objects.requireNonNull(this.context.getString(R.string.sending_verification_code)));
        FlowState buttonText = this.codeButtonTextState;
        buttonText.getClass();
        buttonText.update(null, sendingLabel);
        // The body holds only the phone under "mobile", read from the read-only view of the same
        // state.
        Map body = Collections.singletonMap("mobile", this.phone.getValue());
        body.getClass();
        TaskScope scope = ScopeUtils.scopeOf(this);
        ApiCallBlock call = new ApiCallBlock(this.repository, body, null, 1);
        SuspendFlow flow = new SuspendFlow(2, call);
        TaskDispatcher dispatcher = DispatcherHolder.DEFAULT;
        // Results go to handler variant 0, and failures go to `SendCodeErrorHandler`, which
        // receives this view model.
        FlowLauncher.collectIn(scope, ColorMath.wrap(FlowUtils.flowOn(flow, DispatcherPool.IO)), false, false, null, new RequestResultHandler(this, 0), new SendCodeErrorHandler(this), 156);
    }
}
