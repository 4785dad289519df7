/*
 * Exposes one user id state under two field names; both fields point to the same StateFlow, so
 * reads through either always agree.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/** The logged-in user as the chat reads it: the user id ("" when logged out), as userId and userIdState. */
public final class UserAccount {
    public final StateFlow<String> userId;
    public final StateFlow<String> userIdState;

    public UserAccount(StateFlow<String> userId) {
        this.userId = userId;
        this.userIdState = userId;
    }
}
