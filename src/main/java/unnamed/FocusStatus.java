/*
 * Four focus states with two queries: Active and Captured count as focused, and every state but
 * Inactive, ActiveParent included, has focus.
 */
package unnamed;

/** A focus target's state (Compose's FocusStateImpl). */
public enum FocusStatus {
    Active,
    ActiveParent,
    Captured,
    Inactive;

    public boolean isFocused() {
        return this == Active || this == Captured;
    }

    public boolean hasFocus() {
        return this != Inactive;
    }
}
