/*
 * Callbacks keyed by a node's virtual id, one for each visibility transition.
 */
package unnamed;

/** Told when a node (by semantics id) starts or stops taking part in autofill (AutofillUpdater). */
public interface VisibilityTracker {
    void onShown(int virtualId);

    void onHidden(int virtualId);
}
