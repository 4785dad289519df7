/*
 * Fixes the second CodeLabel argument to true for the label shown when a code can be requested.
 */
package unnamed;

/** The phone-verification page's get-code button label: A code can be asked for. */
public final class VerifyCodeText extends CodeLabel {
    public VerifyCodeText(String text) {
        super(text, true);
    }
}
