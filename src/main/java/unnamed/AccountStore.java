/*
 * Wraps a stream of the user id in a UserIdHolder, built either from a given StateFlow or from an
 * app component.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/**
 * The signed-in account as the view models of jobs 7 and 8 see it ({@code account} /
 * {@code accountStore}): {@link #userId}, the user id (AuthSessionManager's user name, which is the
 * backend's user id).
 */
public final class AccountStore {
    public final UserIdHolder userId;

    public AccountStore(StateFlow<String> userId) {
        this.userId = new UserIdHolder(userId);
    }

    /** The account of the app's session (AppComponent's AuthSessionManager). */
    public static AccountStore of(AppComponent component) {
        // The session manager's getIsLoggedIn flow is what is passed as the user id stream.
        return new AccountStore(component.authSessionManager().getIsLoggedIn());
    }
}
