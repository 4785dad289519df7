/*
 * Bundles the login flow, a UserAccount built from the user-id flow, and the shared
 * AppConfig.settings. account and userSession are the same object, so either name sees the same
 * state.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/**
 * What the chat needs of the app's login state: whether a user is logged in, and who
 * ({@link #account}, also {@link #userSession}: userId / userIdState, "" when logged out);
 * {@link #config} the app's settings.
 */
public class AppState {
    public final StateFlow<Boolean> loggedIn;
    public final UserAccount account;
    public final UserAccount userSession;
    public final AppConfig config;

    public AppState(StateFlow<Boolean> loggedIn, StateFlow<String> userId) {
        this.loggedIn = loggedIn;
        this.account = new UserAccount(userId);
        this.userSession = this.account;
        this.config = AppConfig.settings;
    }
}
