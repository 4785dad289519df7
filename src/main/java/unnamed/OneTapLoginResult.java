/*
 * Handles both outcomes of a one-tap sign-in call for a LoginViewModel. Each path first clears
 * flagState, marks the stage dismissed and closes the carrier's authorization page. A successful
 * body carrying LoginInfo then signs the user in through SessionActions; anything else shows an
 * error and falls back to SMS login.
 */
package unnamed;

import cn.jiguang.verifysdk.api.JVerificationInterface;

/**
 * The one-tap sign-in's backend answer, by kind: 0 the reply (a ResponseBody: keep the session and
 * close the carrier page, or show the refusal and go to SMS login), 1 a failure (message, throwable:
 * the same fallback).
 */
public final class OneTapLoginResult implements Callback, ComposableFunction {
    public final LoginViewModel viewModel;
    public final int kind;

    public OneTapLoginResult(LoginViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object data) {
        LoginViewModel vm = viewModel;
        vm.flagState.setValue(Boolean.FALSE);
        ResponseBody body = (ResponseBody) data;
        vm.stage = SettingsState.DISMISSED;
        // Closed before the result is examined, so the page never stays open on either branch.
        JVerificationInterface.dismissLoginAuthActivity();
        // Needs both the success flag and a LoginInfo payload; a successful reply carrying other
        // data also takes the fallback.
        if (body.isSuccess() && body.data instanceof LoginInfo) {
            SessionActions.signedIn(vm, vm.sessionManager, vm.pushManager, (LoginInfo) body.data);
        } else {
            SessionActions.showError(SessionActions.messageOf(body, "登录失败"));
            vm.toSmsLogin();
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object message, Object error) {
        LoginViewModel vm = viewModel;
        vm.flagState.setValue(Boolean.FALSE);
        vm.stage = SettingsState.DISMISSED;
        JVerificationInterface.dismissLoginAuthActivity();
        SessionActions.showError((String) message);
        vm.toSmsLogin();
        return kotlin.Unit.INSTANCE;
    }
}
