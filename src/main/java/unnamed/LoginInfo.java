/*
 * Holds two immutable, non-null strings with value equality over both, and hands out a Serializer
 * built from LoginInfoSerializer. equals and hashCode use the same two fields, so equal instances
 * always hash alike.
 */
package unnamed;

/**
 * The signed-in account as the backend returns it on login and the app keeps it (MMKV "auth_info",
 * JSON {"username": ..., "password": ...}): the account name, and the password the backend issued
 * for signing in again (PrivacyManager re-authenticates with it at start).
 */
public final class LoginInfo {
    public final String username;
    public final String password;

    public LoginInfo(String username, String password) {
        // getClass() on a null argument throws NullPointerException, so a null name or password
        // fails before any field is set.
        username.getClass();
        password.getClass();
        this.username = username;
        this.password = password;
    }

    /** The account name (Kotlin reads it as userName). */
    public String getUserName() {
        return username;
    }

    public static Serializer serializer() {
        return SerialBridge.fromK(LoginInfoSerializer.INSTANCE);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginInfo)) {
            return false;
        }
        LoginInfo that = (LoginInfo) other;
        return username.equals(that.username) && password.equals(that.password);
    }

    @Override
    public int hashCode() {
        // e.g. hashes 2 and 5 give 31 * 2 + 5 = 67.
        return 31 * username.hashCode() + password.hashCode();
    }

    @Override
    public String toString() {
        return "LoginInfo(username=" + username + ", password=" + password + ")";
    }
}
