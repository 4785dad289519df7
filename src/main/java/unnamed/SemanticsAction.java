/*
 * A label and action pair with value equality, so two actions with equal labels and equal actions
 * compare equal.
 */
package unnamed;

/** A semantics action (Compose's AccessibilityAction): an optional label and the function to run. */
public class SemanticsAction {
    public final String label;
    public final Object action;

    public SemanticsAction(String label, Object action) {
        this.label = label;
        this.action = action;
    }

    public String getLabel() {
        return label;
    }

    public Object getAction() {
        return action;
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals allows a null label or action on either side.
        return other instanceof SemanticsAction && java.util.Objects.equals(label, ((SemanticsAction) other).label)
                && java.util.Objects.equals(action, ((SemanticsAction) other).action);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(label, action);
    }

    @Override
    public String toString() {
        return "AccessibilityAction(label=" + label + ", action=" + action + ")";
    }
}
