package unnamed;

/**
 * Grab-bag; owners add the members their files call. Runtime (compose): node updaters and
 * LaunchedEffect.
 */
public final class ComposeOps {
    private ComposeOps() {
    }

    /** Sets value on the current node through setter when inserting or when value changed (Updater.set). */
    public static void set(Object setter, Object composer, Object value) {
        ComposeUtilsKt.set(setter, composer, value);
    }

    /** Sets the compound key hash on the current node through setter when it changed. */
    public static void setKeyHash(Object composer, int hash, Object setter) {
        ComposeUtilsKt.set(setter, composer, hash);
    }

    /** Runs block on the current node on every pass (Updater.reconcile). */
    public static void init(Object block, Object composer) {
        ComposeUtilsKt.applyUpdate(block, composer);
    }

    /** LaunchedEffect(key1, block): block (a suspend lambda on a CoroutineScope) runs while this stays. */
    public static void launchEffect(Object block, Object composer, Object key1) {
        LaunchedEffectJob.launchedEffect((Composer) composer, block, key1);
    }

    /** LaunchedEffect(key1, key2, block). */
    public static void launchEffectWithKeys(Object key1, Object key2, Object block, Object composer) {
        LaunchedEffectJob.launchedEffect((Composer) composer, block, key1, key2);
    }
}
