/*
 * updateKeyHash first sets the hash through set with composer, and only then runs the block
 * through applyUpdate with sameComposer, so the block always runs after the hash is set.
 */
package unnamed;

/**
 * Node updaters; owners add the members their files call.
 */
public final class NodeUpdates {
    private NodeUpdates() {
    }

    /**
     * Sets the compound key hash on the current node (through setter, when it changed) and then
     * runs block on the node (every pass).
     */
    public static void updateKeyHash(int hash, Object composer, Object setter, Object sameComposer, Object block) {
        ComposeUtilsKt.set(setter, composer, hash);
        ComposeUtilsKt.applyUpdate(block, sameComposer);
    }
}
