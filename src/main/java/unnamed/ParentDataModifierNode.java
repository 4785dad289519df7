/*
 * Applies one ParentDataElement to the parent data it is handed. It reuses that object when it
 * already has the type the element's kind needs, otherwise starts a new one, sets the element's
 * values on it and returns it.
 */
package unnamed;

/** The node of a {@link ParentDataElement}: adds its data to what the child gives the parent. */
public final class ParentDataModifierNode extends ModifierNode implements ParentDataNode {
    public ParentDataElement element;

    public ParentDataModifierNode(ParentDataElement element) {
        this.element = element;
    }

    @Override
    public Object modifyParentData(Density density, Object parentData) {
        ParentDataElement e = (ParentDataElement) this.element;
        switch (e.kind) {
            case ParentDataElement.WEIGHT: {
                // Reusing a RowColumnParentData lets a weight and a cross-axis alignment on the
                // same child build up in one object; any other type, or null, is replaced by a new
                // one and its data is dropped.
                RowColumnParentData data = parentData instanceof RowColumnParentData ? (RowColumnParentData) parentData : new RowColumnParentData();
                data.weight = e.weight;
                data.fill = e.fill;
                return data;
            }
            case ParentDataElement.CROSS_ALIGN: {
                RowColumnParentData data = parentData instanceof RowColumnParentData ? (RowColumnParentData) parentData : new RowColumnParentData();
                data.crossAxisAlignment = e.alignment;
                return data;
            }
            case ParentDataElement.BOX_ALIGN: {
                // On a reused BoxChildData the existing matchParentSize stays as it was; a new one
                // starts from (null, false).
                BoxChildData data = parentData instanceof BoxChildData ? (BoxChildData) parentData : new BoxChildData(null, false);
                data.alignment = e.alignment;
                return data;
            }
            default: {
                // Covers MATCH_PARENT and any unknown kind; it only sets matchParentSize to true
                // and leaves alignment as it was.
                BoxChildData data = parentData instanceof BoxChildData ? (BoxChildData) parentData : new BoxChildData(null, false);
                data.matchParentSize = true;
                return data;
            }
        }
    }
}
