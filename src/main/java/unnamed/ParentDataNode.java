/*
 * Is handed the current parent data and returns the object to use from then on, which may be the
 * same object changed in place.
 */
package unnamed;

/** A modifier node that gives data to the parent's layout (Compose's ParentDataModifierNode): weight, alignment, ... */
public interface ParentDataNode {
    Object modifyParentData(Density density, Object parentData);
}
