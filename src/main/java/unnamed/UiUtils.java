package unnamed;

/**
 * Grab-bag; owners add the members their files call. Runtime (compose): node updaters and until.
 */
public final class UiUtils {
    private UiUtils() {
    }

    /** Sets value on the current node through setter when inserting or when value changed (Updater.set). */
    public static void set(Object setter, Object composer, Object value) {
        ComposeUtilsKt.set(setter, composer, value);
    }

    /** Sets the compound key hash on the current node through setter when it changed. */
    public static void updateKeyHash(Object composer, int hash, Object setter) {
        ComposeUtilsKt.set(setter, composer, hash);
    }

    /** Runs block on the current node on every pass (Updater.reconcile). */
    public static void applyAttachHook(Object block, Object composer) {
        ComposeUtilsKt.applyUpdate(block, composer);
    }

    /** from until to (kotlin until). */
    public static kotlin.ranges.IntRange until(int from, int to) {
        return kotlin.ranges.RangesKt.until(from, to);
    }
}
