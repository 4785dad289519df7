/*
 * Handles the phone login view model's request results by kind. A success either starts the code
 * countdown or saves the phone number and completes the sign-in. A refusal shows a message built
 * by messageOf, with a fixed fallback text.
 */
package unnamed;

import com.gz91.ai.R;
import com.tencent.mmkv.MMKV;

/**
 * The SMS-login screen's request results (a ResponseBody), by kind: 0 the code was sent (start the
 * 60-second countdown; on refusal show the message and offer the button again), 1 the sign-in
 * (keep the session and the phone number; on refusal show the message).
 */
public final class RequestResultHandler implements Callback {
    public final PhoneLoginViewModel viewModel;
    public final int kind;

    public RequestResultHandler(PhoneLoginViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object data) {
        ResponseBody body = (ResponseBody) data;
        PhoneLoginViewModel vm = viewModel;
        switch (kind) {
            case 0:
                if (body.isSuccess()) {
                    // The countdown runs as its own coroutine in the view model's scope, so
                    // clearing the view model cancels it.
                    CoroutineUtils.launch(ViewModelScopes.viewModelScope(vm), null,
                            VerificationCodeCountdownKt.VerificationCodeCountdown(vm), 3);
                } else {
                    // Resets the button label from the string resource before the error is shown.
                    vm.codeButtonTextState.setValue(new IdleLabel(vm.context.getString(R.string.get_verification_code)));
                    SessionActions.showError(SessionActions.messageOf(body, "获取验证码失败"));
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                // A success whose data is not a LoginInfo also takes the failure branch.
                if (body.isSuccess() && body.data instanceof LoginInfo) {
                    // The phone number is saved under the saved_phone key of the default MMKV
                    // store before signedIn runs.
                    MMKV.defaultMMKV().encode("saved_phone", (String) vm.phoneState.getValue());
                    SessionActions.signedIn(vm, vm.sessionManager, vm.pushManager, (LoginInfo) body.data);
                } else {
                    SessionActions.showError(SessionActions.messageOf(body, "登录失败"));
                }
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("RequestResultHandler kind " + kind);
        }
    }
}
