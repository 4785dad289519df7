/*
 * Describes size bounds for a layout node. create builds a SizeNode, and update points an existing
 * node at the new element, so the node always measures with the latest bounds. Elements with the
 * same five values compare equal.
 */
package unnamed;

/**
 * Size limits of a node in dp (Compose's SizeElement: size, width, height, sizeIn, requiredSize ...);
 * NaN leaves a bound unspecified. With {@code enforceIncoming} the incoming constraints win.
 */
public final class SizeElement extends ModifierNodeElement {
    public final float minWidth, minHeight, maxWidth, maxHeight;
    public final boolean enforceIncoming;

    public SizeElement(float minWidth, float minHeight, float maxWidth, float maxHeight, boolean enforceIncoming) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.enforceIncoming = enforceIncoming;
    }

    @Override
    public ModifierNode create() {
        return new SizeNode(this);
    }

    @Override
    public void update(ModifierNode node) {
        ((SizeNode) node).element = this;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SizeElement)) {
            return false;
        }
        SizeElement e = (SizeElement) other;
        // Float.compare makes NaN equal to NaN, so two elements that leave the same bounds
        // unspecified are equal.
        return Float.compare(minWidth, e.minWidth) == 0 && Float.compare(minHeight, e.minHeight) == 0
                && Float.compare(maxWidth, e.maxWidth) == 0 && Float.compare(maxHeight, e.maxHeight) == 0
                && enforceIncoming == e.enforceIncoming;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(minWidth, minHeight, maxWidth, maxHeight, enforceIncoming);
    }

    @Override
    public String toString() {
        return "SizeElement(minWidth=" + minWidth + ", minHeight=" + minHeight + ", maxWidth=" + maxWidth + ", maxHeight="
                + maxHeight + ", enforceIncoming=" + enforceIncoming + ")";
    }
}
