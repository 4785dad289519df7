/*
 * Three outcomes: keep going, skip the visited node's descendants, or stop the whole traversal.
 */
package unnamed;

/** What a tree traversal does after visiting a node (Compose's TraversableNode.Companion.TraverseDescendantsAction). */
public enum TraversalAction {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal
}
