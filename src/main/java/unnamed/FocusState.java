/*
 * A read-write flag for whether a focus target may take focus.
 */
package unnamed;

/**
 * Whether a focus target may take focus (Compose's FocusProperties.canFocus), as read and written
 * through FocusStateHolder.
 */
public interface FocusState {
    boolean getCanFocus();

    void setCanFocus(boolean canFocus);
}
