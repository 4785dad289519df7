/*
 * A fixed-mode subclass that passes mode 1 to FrameworkDialog and adds nothing else.
 */
package unnamed;

/** A permission fragment that opens the first permission's settings screen. */
public final class ModeOneFrameworkDialog extends FrameworkDialog {
    public ModeOneFrameworkDialog() {
        super(1);
    }
}
