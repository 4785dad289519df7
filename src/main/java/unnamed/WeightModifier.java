/*
 * Modifier element that carries a weight and a fill flag to the layout as weight parent data.
 * create builds a new parent-data node, and update puts a fresh ParentDataElement into an existing
 * node. equals and hashCode over both fields let the modifier system keep the node when nothing
 * changed.
 */
package unnamed;

/** The weight of a Row/Column child (Compose's LayoutWeightElement) under the name some files use. */
public final class WeightModifier extends ModifierNodeElement {
    public final float weight;
    public final boolean fill;

    public WeightModifier(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }

    @Override
    public ModifierNode create() {
        // Each node gets its own ParentDataElement built from the current weight and fill.
        return new ParentDataModifierNode(new ParentDataElement(ParentDataElement.WEIGHT, weight, fill, null));
    }

    @Override
    public void update(ModifierNode node) {
        ((ParentDataModifierNode) node).element = new ParentDataElement(ParentDataElement.WEIGHT, weight, fill, null);
    }

    @Override
    public boolean equals(Object o) {
        // Equal instances let an existing node be kept instead of recreated.
        return o instanceof WeightModifier && ((WeightModifier) o).weight == weight && ((WeightModifier) o).fill == fill;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields equals compares, so equal modifiers hash alike.
        return Float.hashCode(weight) * 31 + Boolean.hashCode(fill);
    }

    @Override
    public String toString() {
        return "LayoutWeightElement(weight=" + weight + ", fill=" + fill + ")";
    }
}
