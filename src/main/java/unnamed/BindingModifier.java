/*
 * Lets an implementation supply parent data through one method, bindNode, which the parent-data
 * hook forwards to.
 */
package unnamed;

/**
 * A node giving parent data under the name bindNode (Compose's ParentDataModifierNode: the node
 * itself is the data, as a Box child's alignment node does). The first argument is unused by the
 * implementations and given as null.
 */
public interface BindingModifier extends ParentDataNode {
    Object bindNode(ScopeContext context, Object value);

    @Override
    default Object modifyParentData(Density density, Object parentData) {
        // Density is dropped, and the incoming parent data becomes bindNode's value argument.
        return bindNode(null, parentData);
    }
}
