/*
 * Keeps the one active FocusTarget and the root's state in step. Each request demotes the previous
 * target, promotes the new one and marks the root ActiveParent, or marks the root Inactive when
 * focus is cleared. Moving focus only through these methods keeps the held target and the targets'
 * own states in agreement.
 */
package unnamed;

/**
 * The focus owner (Compose's FocusOwnerImpl): the root target and the active one. Moving focus
 * makes the new target Active and the old one Inactive; resetFocus leaves nothing focused.
 */
public class FocusController {
    public final FocusTarget rootTarget = new FocusTarget();
    private FocusTarget activeTarget;

    public FocusController() {
    }

    public FocusTarget getActiveTarget() {
        return activeTarget;
    }

    /** Gives focus to target (null clears it); false when the target may not focus. */
    public boolean requestFocus(FocusTarget target) {
        // A refused request returns before any state changes, so the old target keeps focus.
        if (target != null && !target.canFocus) {
            return false;
        }
        // Re-requesting the current target skips the demotion and just sets it Active again.
        if (activeTarget != null && activeTarget != target) {
            activeTarget.setFocusState(FocusStatus.Inactive);
        }
        activeTarget = target;
        if (target != null) {
            target.setFocusState(FocusStatus.Active);
            // When the root itself is requested it stays Active rather than ActiveParent.
            if (target != rootTarget) {
                rootTarget.setFocusState(FocusStatus.ActiveParent);
            }
        } else {
            // Clearing with null still returns true.
            rootTarget.setFocusState(FocusStatus.Inactive);
        }
        return true;
    }

    /** Nothing keeps focus: the active target (if any) and the root become Inactive. */
    public void resetFocus() {
        if (activeTarget != null) {
            activeTarget.setFocusState(FocusStatus.Inactive);
        }
        activeTarget = null;
        rootTarget.setFocusState(FocusStatus.Inactive);
    }
}
