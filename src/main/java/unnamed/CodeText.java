/*
 * A label whose button is always enabled; only its text varies.
 */
package unnamed;

/** The get-code button's label: The countdown is over: a new code can be asked for (get_verification_code). */
public final class CodeText extends CodeLabel {
    public CodeText(String text) {
        super(text, true);
    }
}
