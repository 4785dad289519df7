/*
 * Accessibility action type whose label and action go straight to SemanticsAction.
 */
package unnamed;

/** A semantics action (Compose's AccessibilityAction) under its short name: a {@link SemanticsAction}. */
public class x2 extends SemanticsAction {
    public x2(String label, Object action) {
        super(label, action);
    }
}
