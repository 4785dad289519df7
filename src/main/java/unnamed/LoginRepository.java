/*
 * Passes calls from the view models straight to AuthApi: each method hands its field map unchanged
 * to one endpoint and returns the raw ResponseBody, leaving parsing to the caller.
 */
package unnamed;

import java.util.Map;

/** Phone sign-in: asks the backend to text a code, and signs in with the phone number and code. */
public final class LoginRepository {
    public final AuthApi api;

    public LoginRepository(AuthApi api) {
        this.api = api;
    }

    /** fields: mobile. */
    public ResponseBody sendCode(Map<?, ?> fields) {
        return api.sendCode(fields);
    }

    /** fields: mobile, scode, devinfo; data is the LoginInfo. */
    public ResponseBody login(Map<?, ?> fields) {
        return api.mobileLogin(fields);
    }

    /** fields: token (JVerification's loginToken), devinfo; data is the LoginInfo. */
    public ResponseBody oneKeyLogin(Map<?, ?> fields) {
        return api.oneKeyLogin(fields);
    }
}
