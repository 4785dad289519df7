/*
 * Wraps a focus-change callback so the modifier system can create a FocusChangedNode for it, and
 * on recomposition hand a new callback to the existing node instead of rebuilding it. Two elements
 * are equal only when they hold the very same callback object, and the hash uses that object's
 * identity to match.
 */
package unnamed;

/**
 * Compose's onFocusChanged modifier element: its node hears the focus state of the focus target
 * after it in the modifier chain and calls onFocusChanged (a one-argument function taking a
 * {@link FocusInfo}) whenever that state differs from the last one it reported.
 */
public final class FocusChangedElement extends ModifierNodeElement {
    public final Object onFocusChanged;

    public FocusChangedElement(Object onFocusChanged) {
        this.onFocusChanged = onFocusChanged;
    }

    @Override
    public ModifierNode create() {
        return new FocusChangedNode(onFocusChanged);
    }

    /**
     * Only the callback is swapped; the node keeps its last reported state, so an update alone
     * never triggers a report.
     */
    @Override
    public void update(ModifierNode node) {
        ((FocusChangedNode) node).onFocusChanged = onFocusChanged;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FocusChangedElement && ((FocusChangedElement) other).onFocusChanged == onFocusChanged;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(onFocusChanged);
    }

    @Override
    public String toString() {
        return "onFocusChanged";
    }
}
