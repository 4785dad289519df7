package unnamed;

/**
 * Another name for the descriptor type {@link TreeNode2}, used for class structures.
 */
public interface StructureDescriptor extends TreeNode2 {
}
