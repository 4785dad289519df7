/*
 * A support dialog that passes 0 to its base constructor and adds nothing else.
 */
package unnamed;

/** A permission fragment that requests the runtime permissions. */
public final class DefaultSupportDialog extends SupportDialog {
    public DefaultSupportDialog() {
        super(0);
    }
}
