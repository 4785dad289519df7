/*
 * Three resumable actions. Implementing both interfaces lets each constant stand wherever either
 * type is expected.
 */
package unnamed;

/** What the SMS-login screen was doing when the agreement dialog stopped it (resumed after agreeing). */
public enum AuthAction implements LoginMethod, LoginMode {
    LOGIN, GET_CODE, WECHAT
}
