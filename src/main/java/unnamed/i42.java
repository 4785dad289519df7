package unnamed;

/**
 * Short-named grab-bag; owners add the members their files call. Runtime (compose): node
 * updaters C = Updater.set, w = set the compound key hash, z = reconcile.
 */
public final class i42 {
    private i42() {
    }

    /** Sets value on the current node through setter when inserting or when value changed (Updater.set). */
    public static void C(Object setter, Object composer, Object value) {
        ComposeUtilsKt.set(setter, composer, value);
    }

    /** Sets the compound key hash on the current node through setter when it changed. */
    public static void w(Object composer, int hash, Object setter) {
        ComposeUtilsKt.set(setter, composer, hash);
    }

    /** Runs block on the current node on every pass (Updater.reconcile). */
    public static void z(Object block, Object composer) {
        ComposeUtilsKt.applyUpdate(block, composer);
    }

    public static float o(float value, float min, float max) {
        return value < min ? min : (value > max ? max : value);
    }
}
