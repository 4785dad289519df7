/*
 * Delegates node creation and updates to one private ParentDataElement. All instances are equal
 * and share one class-based hash, so any two hw5 elements count as the same element.
 */
package unnamed;

/** The element that sizes a box child to the box (Compose's matchParentSize) under its short name. */
public final class hw5 extends ModifierNodeElement {
    private final ParentDataElement parentData = new ParentDataElement(ParentDataElement.MATCH_PARENT, 0f, false, null);

    @Override
    public ModifierNode create() {
        return parentData.create();
    }

    @Override
    public void update(ModifierNode node) {
        parentData.update(node);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof hw5;
    }

    @Override
    public int hashCode() {
        return hw5.class.hashCode();
    }
}
