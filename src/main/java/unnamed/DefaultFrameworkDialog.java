/*
 * Only passes 0 to the FrameworkDialog constructor; all behaviour comes from the base.
 */
package unnamed;

/** A permission fragment that requests the runtime permissions. */
public final class DefaultFrameworkDialog extends FrameworkDialog {
    public DefaultFrameworkDialog() {
        super(0);
    }
}
