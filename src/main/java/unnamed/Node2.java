package unnamed;

/**
 * A node of a tree that a tree layout walks (the data a {@link TraversalNode} carries). Nothing in
 * the first commit names more of it than the type.
 */
public interface Node2 {
}
