/*
 * A callback with one no-argument method, called once a flow has ended.
 */
package unnamed;

/** Told when a permission flow (PermissionFlow) is over, whatever its outcome. */
public interface FinishAction {
    void finish();
}
