/*
 * Gathers in one call two node-update steps that composing code would otherwise make one by one.
 */
package unnamed;

/** Node-update helpers under this name. */
public final class NodeHelpers {
    private NodeHelpers() {
    }

    /**
     * Sets the current node's composite key hash through setKeyHash (when it changed) and runs its
     * init block (Updater.set(compositeKeyHash, SetCompositeKeyHash) then Updater.init(init)).
     */
    public static void setKeyHashAndInit(int keyHash, Object composer, Object setKeyHash, Object initComposer, Object init) {
        // The key hash is set before init runs, so the init block sees the node with its hash
        // already in place.
        Updaters.setCompositeKeyHash(composer, keyHash, setKeyHash);
        // init is applied with initComposer, which is separate from composer.
        ComposeUtilsKt.applyUpdate(init, initComposer);
    }
}
