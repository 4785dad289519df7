package unnamed;

/**
 * Static helpers of many areas. Members are added by whoever needs one.
 */
public final class NumberUtil {

    private NumberUtil() {
    }

    /** Sets value on the current node through setter when inserting or when it changed (Updater.set) (compose). */
    public static void C(Object setter, Object composer, Object value) {
        ComposeUtilsKt.set(setter, composer, value);
    }

    /** Sets value on the current node through setter when inserting or when it changed (Updater.set) (compose). */
    public static void set(Object setter, Object composer, Object value) {
        ComposeUtilsKt.set(setter, composer, value);
    }

    /** Sets value on the current node through setter when inserting or when it changed (Updater.set) (compose). */
    public static void update(Object setter, Object composer, Object value) {
        ComposeUtilsKt.set(setter, composer, value);
    }

    /** Sets value on the current node through setter when inserting or when it changed (Updater.set) (compose). */
    public static void applySetter(Object setter, Object composer, Object value) {
        ComposeUtilsKt.set(setter, composer, value);
    }

    /** Sets the key hash on the current node through setter when it changed (compose). */
    public static void setInt(Object composer, int hash, Object setter) {
        ComposeUtilsKt.set(setter, composer, hash);
    }

    /** Runs block on the current node on every pass (Updater.reconcile) (compose). */
    public static void initialize(Object block, Object composer) {
        ComposeUtilsKt.applyUpdate(block, composer);
    }

    /** {@code value} limited to {@code min}..{@code max} (Kotlin's coerceIn for ints). */
    public static int coerceInInt(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : Math.min(value, max);
    }

    public static double clamp(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float coerceIn(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float coerceIn(Float value, float min, float max) {
        return coerceIn(value.floatValue(), min, max);
    }

    public static float coerceInFloat(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static double coerceInDouble(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    public static java.util.List range(int from, int to) {
        java.util.ArrayList out = new java.util.ArrayList();
        for (int i = from; i <= to; i++) {
            out.add(i);
        }
        return out;
    }

    public static java.util.List until(int from, int to) {
        java.util.ArrayList out = new java.util.ArrayList();
        for (int i = from; i < to; i++) {
            out.add(i);
        }
        return out;
    }
}
