/*
 * Contract for nodes that write into a semantics configuration; merging and clearing of descendant
 * semantics stay off unless overridden.
 */
package unnamed;

/** A modifier node that adds semantics to its layout node (Compose's SemanticsModifierNode). */
public interface SemanticsNodeModifier {
    void applySemantics(SemanticsConfiguration config);

    default boolean getShouldMergeDescendantSemantics() {
        return false;
    }

    default boolean getShouldClearDescendantSemantics() {
        return false;
    }
}
