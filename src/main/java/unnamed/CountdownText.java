/*
 * Labels the get-code button with countdown text, built as a CodeLabel whose flag is false.
 */
package unnamed;

/** The get-code button's label: Counting down before another code can be asked for (countdown_verification_code). */
public final class CountdownText extends CodeLabel {
    public CountdownText(String text) {
        super(text, false);
    }
}
