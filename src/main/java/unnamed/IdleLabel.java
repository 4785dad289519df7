/*
 * Fixes CodeLabel's boolean argument to true for this label; the text is whatever the caller
 * supplies.
 */
package unnamed;

/** The get-code button's label: Ready to ask for a code (get_verification_code). */
public final class IdleLabel extends CodeLabel {
    public IdleLabel(String text) {
        super(text, true);
    }
}
