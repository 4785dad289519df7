package unnamed;

/**
 * Grab-bag (Java); owners add the members their files call. Runtime (compose): node updaters.
 */
public final class ComposeUiUtilsKt {
    private ComposeUiUtilsKt() {
    }

    /** Sets value on the current node through setter when inserting or when value changed (Updater.set). */
    public static void set(Object setter, Object composer, Object value) {
        ComposeUtilsKt.set(setter, composer, value);
    }

    /** Sets value on the current node through setter when inserting or when value changed (Updater.set). */
    public static void applySetter(Object setter, Object composer, Object value) {
        ComposeUtilsKt.set(setter, composer, value);
    }

    /** Sets value on the current node through setter when inserting or when value changed (Updater.set). */
    public static void update(Object setter, Object composer, Object value) {
        ComposeUtilsKt.set(setter, composer, value);
    }

    /** Sets the compound key hash on the current node through setter when it changed. */
    public static void applyKeyHash(Object composer, int hash, Object setter) {
        ComposeUtilsKt.set(setter, composer, hash);
    }

    /** Runs block on the current node on every pass (Updater.reconcile). */
    public static void applyCheck(Object block, Object composer) {
        ComposeUtilsKt.applyUpdate(block, composer);
    }

    /** Sets the compound key hash on the current node through setter when it changed. */
    public static void updateKeyHash(Object composer, int hash, Object setter) {
        ComposeUtilsKt.set(setter, composer, hash);
    }

    /** Runs block on the current node on every pass (Updater.reconcile). */
    public static void init(Object block, Object composer) {
        ComposeUtilsKt.applyUpdate(block, composer);
    }

    public static float coerceInFloat(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static int coerceInInt(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }
}
