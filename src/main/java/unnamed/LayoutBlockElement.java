/*
 * Wraps a measure function as a modifier element whose node calls that function to measure. Two
 * elements are equal only when they hold the very same function object, which matches the identity
 * hash, so building a new lambda counts as a change.
 */
package unnamed;

/**
 * A layout modifier given as a function (Compose's LayoutElement, Modifier.layout { }): the block
 * gets (measure scope, measurable, boxed constraints) and returns the measure result.
 */
public final class LayoutBlockElement extends ModifierNodeElement {
    public final Object measureBlock;

    public LayoutBlockElement(Object measureBlock) {
        this.measureBlock = measureBlock;
    }

    @Override
    public ModifierNode create() {
        return new LayoutBlockNode(this);
    }

    @Override
    public void update(ModifierNode node) {
        ((LayoutBlockNode) node).element = this;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LayoutBlockElement && ((LayoutBlockElement) other).measureBlock == measureBlock;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(measureBlock);
    }

    @Override
    public String toString() {
        return "layout(" + measureBlock + ")";
    }
}
