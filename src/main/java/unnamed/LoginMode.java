/*
 * The two constants are the AuthAction objects themselves, so comparing by identity works across
 * both types.
 */
package unnamed;

/** What the SMS-login screen was doing when the agreement dialog stopped it, under this name; the values are {@link AuthAction}s. */
public interface LoginMode {
    LoginMode GET_CODE = AuthAction.GET_CODE;
    LoginMode LOGIN = AuthAction.LOGIN;

    int ordinal();
}
