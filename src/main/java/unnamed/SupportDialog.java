/*
 * Adds nothing to FrameworkDialog; its constructor passes mode straight through.
 */
package unnamed;

/** The permission fragment as the support fragment manager adds it (same behaviour; see FrameworkDialog). */
public abstract class SupportDialog extends FrameworkDialog {
    protected SupportDialog(int mode) {
        super(mode);
    }
}
