package unnamed;

/**
 * Another name for the descriptor type {@link TreeNode2}.
 */
public interface Serializer2 extends TreeNode2 {
}
