/*
 * Immutable holder of an error text; toString prints "null" when the text is absent.
 */
package unnamed;

/** A WeChat login that failed: WeChat's error text. */
public final class AuthFailure {
    public final String message;

    public AuthFailure(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "AuthFailure(" + message + ")";
    }
}
