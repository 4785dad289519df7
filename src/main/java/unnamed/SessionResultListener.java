/*
 * Handles a callback result by kind, and only kind 1 exists. For a re-sign-in reply it either
 * stores the returned LoginInfo through a coroutine on the manager's view-model scope, or logs the
 * refusal and launches the sign-out block on that same scope.
 */
package unnamed;

/**
 * Results for PrivacyManager, by kind. 1: the start-up re-sign-in (a ResponseBody): a fresh
 * account is kept; a refusal signs the stored session out.
 */
public final class SessionResultListener implements Callback {
    public final PrivacyManager manager;
    public final int kind;

    public SessionResultListener(PrivacyManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object data) {
        switch (kind) {
            case 1: {
                ResponseBody body = (ResponseBody) data;
                // A success flag alone is not enough: data must also be a LoginInfo, or the reply
                // counts as refused.
                if (body.isSuccess() && body.data instanceof LoginInfo) {
                    CoroutineUtils.launch(ViewModelScopes.viewModelScope(manager), null,
                            new PrivacyInitBlock(manager.authSession, body.data, null, 1), 3);
                } else {
                    Logging.logger.tag("PrivacyManager");
                    // With no usable message, the log falls back to the numeric code, for example
                    // "re-sign-in refused: 401".
                    Logging.logger.warn("re-sign-in refused: " + SessionActions.messageOf(body, String.valueOf(body.code)));
                    CoroutineUtils.launch(ViewModelScopes.viewModelScope(manager), null, new PrivacyInitBlock(manager, null, 24), 3);
                }
                return kotlin.Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("SessionResultListener kind " + kind);
        }
    }
}
