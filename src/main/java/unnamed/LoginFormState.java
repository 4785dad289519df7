/*
 * Replaces a null phone or account with an empty string, so the rows can show both without null
 * checks.
 */
package unnamed;

/** The signed-in account as the account page's rows show it: its phone number and its account name. */
public final class LoginFormState {
    public final String phone;
    public final String account;

    public LoginFormState(String phone, String account) {
        this.phone = phone != null ? phone : "";
        this.account = account != null ? account : "";
    }
}
