/*
 * Gathers the steps that every sign-in path shares: storing the session, binding push, reading a
 * failure message, and showing warning or error toasts.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

/** What follows a successful sign-in, whichever way it was made. */
public final class SessionActions {
    private SessionActions() {
    }

    /**
     * Keeps info as the session (MMKV "auth_info"; the session flows switch to signed-in, which
     * takes the app past the login pages) and binds the push alias to the account.
     */
    public static void signedIn(ViewModel viewModel, AuthSessionManager session, JPushManager push, LoginInfo info) {
        // The store runs in a coroutine of viewModel's scope, so it is tied to the view model's
        // lifetime. setAlias below is called as soon as the launch returns, without waiting for
        // the block.
        CoroutineUtils.launch(ViewModelScopes.viewModelScope(viewModel), null, new PrivacyInitBlock(session, info, null, 1), 3);
        push.setAlias(info.username);
    }

    /** The backend's message for a failed reply, or fallback. */
    public static String messageOf(ResponseBody body, String fallback) {
        // A null body, a null message and an empty message all fall back: a body with message ""
        // and fallback "failed" gives "failed".
        return body != null && body.message != null && !body.message.isEmpty() ? body.message : fallback;
    }

    /** Shows text in the app's warning toast. */
    public static void showWarning(String text) {
        ToastBuilder builder = new ToastBuilder();
        builder.text = text;
        builder.style = new DigitCountConstraint(com.gz91.ai.R.layout.toast_warn, 1);
        AppUtils2.showToastConfig(builder);
    }

    /** Shows text in the app's error toast. */
    public static void showError(String text) {
        ToastBuilder builder = new ToastBuilder();
        builder.text = text;
        builder.style = new DigitCountConstraint(com.gz91.ai.R.layout.toast_error, 1);
        // Differs from showWarning only in the toast layout.
        AppUtils2.showToastConfig(builder);
    }
}
