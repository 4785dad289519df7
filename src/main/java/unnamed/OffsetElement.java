/*
 * Holds the offset settings and creates an OffsetNode for them. update reuses an existing node by
 * pointing it at the new element, so the node reads fresh values the next time it places. equals
 * decides whether two elements count as the same.
 */
package unnamed;

/**
 * Moves the content without changing its size (Compose's OffsetElement / OffsetPxElement):
 * by (x, y) dp, or by a function of the density scope giving a packed IntOffset in pixels.
 */
public final class OffsetElement extends ModifierNodeElement {
    public final float x, y;
    public final Object offsetBlock;
    public final boolean rtlAware;

    public OffsetElement(float x, float y, Object offsetBlock, boolean rtlAware) {
        this.x = x;
        this.y = y;
        this.offsetBlock = offsetBlock;
        this.rtlAware = rtlAware;
    }

    @Override
    public ModifierNode create() {
        return new OffsetNode(this);
    }

    @Override
    public void update(ModifierNode node) {
        ((OffsetNode) node).element = this;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof OffsetElement)) {
            return false;
        }
        OffsetElement e = (OffsetElement) other;
        // offsetBlock is compared by reference, so a new lambda instance counts as a different
        // element even if its code is the same.
        return x == e.x && y == e.y && offsetBlock == e.offsetBlock && rtlAware == e.rtlAware;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(x, y, offsetBlock, rtlAware);
    }

    @Override
    public String toString() {
        // A block-based offset prints the block; otherwise it prints the dp values.
        return offsetBlock != null ? "offset(" + offsetBlock + ")" : "offset(" + x + ".dp, " + y + ".dp)";
    }
}
