/*
 * Fixes CodeLabel's second argument to true, so only the label text varies.
 */
package unnamed;

/** The phone-verification page's get-code button label: A code can be asked for again (after a failed request). */
public final class MessageValue extends CodeLabel {
    public MessageValue(String text) {
        super(text, true);
    }
}
