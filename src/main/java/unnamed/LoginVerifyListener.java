/*
 * Forwards each one-tap result, with its code, content and operator, unchanged to the view model's
 * onVerifyResult, which chooses between token sign-in and SMS fallback.
 */
package unnamed;

import cn.jiguang.verifysdk.api.VerifyListener;

/** JVerification's one-tap login answer, handed to the view model. */
public final class LoginVerifyListener implements VerifyListener {
    public final LoginViewModel viewModel;

    public LoginVerifyListener(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(int code, String content, String operator) {
        viewModel.onVerifyResult(code, content, operator);
    }
}
