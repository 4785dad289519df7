/*
 * A fixed-mode subclass that passes mode 1 to SupportDialog and adds nothing else.
 */
package unnamed;

/** A permission fragment that opens the first permission's settings screen. */
public final class ModeOneSupportDialog extends SupportDialog {
    public ModeOneSupportDialog() {
        super(1);
    }
}
