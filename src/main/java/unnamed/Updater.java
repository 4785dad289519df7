/*
 * Static entry points that forward node-update calls unchanged to ComposeUtilsKt. They hold no
 * state, and each method is a single delegation.
 */
package unnamed;

/**
 * Compose's Updater: node updaters used while emitting a layout node.
 */
public final class Updater {
    private Updater() {
    }

    /** Sets value on the current node through setter when inserting or when value changed (Updater.set). */
    public static void set(Object setter, Object composer, Object value) {
        ComposeUtilsKt.set(setter, composer, value);
    }

    /** Runs block on the current node on every pass (Updater.reconcile). */
    public static void reconcile(Object block, Object composer) {
        ComposeUtilsKt.applyUpdate(block, composer);
    }
}
