/*
 * Fixes the second CodeLabel argument to false; it is the countdown counterpart of VerifyCodeText.
 */
package unnamed;

/** The phone-verification page's get-code button label: Counting down before another code can be asked for. */
public final class VerifyCountdownText extends CodeLabel {
    public VerifyCountdownText(String text) {
        super(text, false);
    }
}
