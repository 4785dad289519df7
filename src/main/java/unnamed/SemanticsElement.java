/*
 * Carries the merge and clear flags and a properties function. It creates the node and updates it
 * in place, and invalidates the node's semantics whenever it does.
 */
package unnamed;

/**
 * Adds semantics (Compose's AppendedSemanticsElement / ClearAndSetSemanticsElement): the
 * properties function is called with the node's {@link SemanticsConfiguration} as receiver.
 */
public final class SemanticsElement extends ModifierNodeElement {
    public final boolean mergeDescendants;
    public final boolean clear;
    public final Object properties;

    public SemanticsElement(boolean mergeDescendants, boolean clear, Object properties) {
        this.mergeDescendants = mergeDescendants;
        this.clear = clear;
        this.properties = properties;
    }

    @Override
    public ModifierNode create() {
        return new SemanticsModifierNode(this);
    }

    @Override
    public void update(ModifierNode node) {
        ((SemanticsModifierNode) node).element = this;
        // Invalidation lets the new properties function be applied to a fresh configuration.
        node.invalidateSemantics();
    }

    @Override
    public boolean equals(Object other) {
        // properties is compared by identity, so a new function object counts as a change, even if
        // it does the same thing.
        return other instanceof SemanticsElement && ((SemanticsElement) other).mergeDescendants == mergeDescendants
                && ((SemanticsElement) other).clear == clear && ((SemanticsElement) other).properties == properties;
    }

    @Override
    public int hashCode() {
        // The identity hash of properties keeps hashing consistent with the identity comparison in
        // equals.
        return java.util.Objects.hash(mergeDescendants, clear, System.identityHashCode(properties));
    }

    @Override
    public String toString() {
        return "semantics(mergeDescendants=" + mergeDescendants + ")";
    }
}
