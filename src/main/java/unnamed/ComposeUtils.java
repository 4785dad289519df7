package unnamed;

/**
 * Grab-bag; owners add the members their files call. Runtime (compose): node updaters,
 * the current compound key hash.
 */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    /** Sets value on the current node through setter when inserting or when value changed (Updater.set). */
    public static void setNodeValue(Object setter, Object composer, Object value) {
        ComposeUtilsKt.set(setter, composer, value);
    }

    /** Sets the compound key hash on the current node through setter when it changed. */
    public static void setCompositeHash(Object composer, int hash, Object setter) {
        ComposeUtilsKt.set(setter, composer, hash);
    }

    /** Runs block on the current node on every pass (Updater.reconcile). */
    public static void initNode(Object block, Object composer) {
        ComposeUtilsKt.applyUpdate(block, composer);
    }

    /** The compound key hash of the current group, as an int (currentCompositeKeyHash). */
    public static int currentKeyHash(Object composer) {
        return Long.hashCode(((Composer) composer).compoundKeyHash);
    }

    /** Null-safe equals. */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
