/*
 * Describes a one-axis scroll modifier. create makes a node holding this element, and update hands
 * a newer element to the existing node, which reads the state and flags from it when it measures.
 */
package unnamed;

/** Makes the content scrollable along one axis (Compose's ScrollingLayoutElement: verticalScroll / horizontalScroll). */
public final class ScrollElement extends ModifierNodeElement {
    public final ScrollStateImpl state;
    public final boolean vertical;
    public final boolean reverse;

    public ScrollElement(ScrollStateImpl state, boolean vertical, boolean reverse) {
        this.state = state;
        this.vertical = vertical;
        this.reverse = reverse;
    }

    @Override
    public ModifierNode create() {
        return new ScrollNode(this);
    }

    @Override
    public void update(ModifierNode node) {
        ((ScrollNode) node).element = this;
    }

    @Override
    public boolean equals(Object o) {
        // The state is compared by identity, which matches hashCode's use of identityHashCode. For
        // example, a vertical, non-reversed element hashes to identityHashCode(state) * 31 + 1.
        return o instanceof ScrollElement && ((ScrollElement) o).state == state && ((ScrollElement) o).vertical == vertical
                && ((ScrollElement) o).reverse == reverse;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(state) * 31 + (vertical ? 1 : 0) + (reverse ? 2 : 0);
    }
}
