/*
 * Adapts the verification SDK's page-event callback to the view model, passing the event code and
 * message unchanged to onAuthPageEvent.
 */
package unnamed;

import cn.jiguang.verifysdk.api.AuthPageEventListener;

/** The one-tap login page's events, handed to its view model. */
public final class LoginAuthPageListener extends AuthPageEventListener {
    public final LoginViewModel viewModel;

    public LoginAuthPageListener(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onEvent(int cmd, String msg) {
        viewModel.onAuthPageEvent(cmd, msg);
    }
}
