package unnamed;

/**
 * The line a {@link TraversalNode}'s subtree is aligned on during a tree layout. Nothing in the
 * first commit names more of it than the type.
 */
public interface Baseline {
}
