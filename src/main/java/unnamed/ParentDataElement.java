/*
 * Describes one piece of layout data a child hands its parent, chosen by kind. create builds a
 * ParentDataModifierNode holding this element, and update points an existing node at a new element
 * instead of building another; equals and hashCode compare all four fields.
 */
package unnamed;

/**
 * Modifier element giving a child's layout data to its Row/Column/Box parent (Compose's
 * LayoutWeightElement, HorizontalAlignElement, VerticalAlignElement, BoxChildDataElement).
 */
public final class ParentDataElement extends ModifierNodeElement {
    /**
     * kind decides which fields matter: WEIGHT uses weight and fill, CROSS_ALIGN and BOX_ALIGN use
     * alignment, and MATCH_PARENT, or any other value, uses none of them.
     */
    public static final int WEIGHT = 0, CROSS_ALIGN = 1, BOX_ALIGN = 2, MATCH_PARENT = 3;

    public final int kind;
    public final float weight;
    public final boolean fill;
    public final Object alignment;

    public ParentDataElement(int kind, float weight, boolean fill, Object alignment) {
        this.kind = kind;
        this.weight = weight;
        this.fill = fill;
        this.alignment = alignment;
    }

    @Override
    public ModifierNode create() {
        return new ParentDataModifierNode(this);
    }

    /**
     * Reuses the node by swapping in this element; the node reads its element on every
     * modifyParentData call, so the new values apply from the next call.
     */
    @Override
    public void update(ModifierNode node) {
        ((ParentDataModifierNode) node).element = this;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ParentDataElement)) {
            return false;
        }
        ParentDataElement e = (ParentDataElement) other;
        // Weights compare with ==; alignment goes through Objects.equals, so two null alignments
        // match.
        return e.kind == kind && e.weight == weight && e.fill == fill && java.util.Objects.equals(e.alignment, alignment);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(kind, weight, fill, alignment);
    }

    @Override
    public String toString() {
        // Any kind other than the first three, MATCH_PARENT included, prints in the match-parent
        // form.
        switch (kind) {
            case WEIGHT: return "LayoutWeightElement(weight=" + weight + ", fill=" + fill + ")";
            case CROSS_ALIGN: return "AlignElement(" + alignment + ")";
            case BOX_ALIGN: return "BoxChildDataElement(" + alignment + ")";
            default: return "BoxChildDataElement(matchParentSize)";
        }
    }
}
