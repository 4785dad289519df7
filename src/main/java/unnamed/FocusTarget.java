/*
 * Stores one node's focus state and canFocus flag. Callers set the state directly, and
 * invalidateFocus drops it to Inactive once canFocus is turned off.
 */
package unnamed;

/**
 * A focusable modifier node (Compose's FocusTargetNode): its focus state and whether it may
 * hold focus. {@link FocusController} keeps the active one.
 */
public class FocusTarget extends InputNodeBase {
    /**
     * Starts Inactive; only setFocusState and invalidateFocus change it.
     */
    private FocusStatus focusState = FocusStatus.Inactive;
    public boolean canFocus = true;

    public FocusTarget() {
    }

    public FocusStatus getFocusState() {
        return focusState;
    }

    public void setFocusState(FocusStatus state) {
        this.focusState = state;
    }

    /** Re-reads the target's properties: a target that may no longer focus gives its focus up. */
    public void invalidateFocus() {
        // Example: an Active target with canFocus false becomes Inactive; with canFocus true
        // nothing changes.
        if (!canFocus && focusState != FocusStatus.Inactive) {
            focusState = FocusStatus.Inactive;
        }
    }

    /** The state of a target (Inactive for none). */
    public static FocusStatus stateOf(FocusTarget target) {
        return target == null ? FocusStatus.Inactive : target.getFocusState();
    }
}
