/*
 * Reads the stored account from MMKV's default instance and decodes it with the injected
 * TypedJson. Missing, empty or unreadable data all yield null, and isLoggedIn is built on that
 * result.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/** The signed-in account as kept in MMKV under "auth_info" (LoginInfo as JSON). */
public final class AuthLocalSource {
    public static final String KEY_AUTH_INFO = "auth_info";
    public final TypedJson json;

    public AuthLocalSource(TypedJson json) {
        this.json = json;
    }

    /** The stored account, or null when none is stored or it cannot be read. */
    public LoginInfo getAuthInfo() {
        // The default "" makes a missing key look the same as an empty value; both return null
        // below.
        String text = MMKV.defaultMMKV().decodeString(KEY_AUTH_INFO, "");
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return json.decodeFromString(LoginInfo.serializer(), text);
        } catch (RuntimeException e) {
            Logging.logger.tag("AuthLocalSource");
            Logging.logger.error(e, "stored auth_info unreadable");
            return null;
        }
    }

    /** Signed in when an account is stored. */
    public boolean isLoggedIn() {
        return getAuthInfo() != null;
    }
}
