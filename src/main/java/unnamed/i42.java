/*
 * Forwarding helpers: C and w pass their value to ComposeUtilsKt.set, z passes its block to
 * ComposeUtilsKt.applyUpdate, and b forwards every text argument unchanged to AppText.text. o and
 * H are small arithmetic helpers.
 */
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
        // Boxes hash as an Integer and goes through the same set call as C.
        ComposeUtilsKt.set(setter, composer, hash);
    }

    /** Runs block on the current node on every pass (Updater.reconcile). */
    public static void z(Object block, Object composer) {
        ComposeUtilsKt.applyUpdate(block, composer);
    }

    /**
     * Clamps value into min..max, e.g. o(5, 0, 3) is 3. When min exceeds max the min test runs
     * first, so o(2, 3, 1) is 3.
     */
    public static float o(float value, float min, float max) {
        return value < min ? min : (value > max ? max : value);
    }

    /** The app's body text (screens): see {@link AppText#text}. */
    public static void b(Object text, UiModifier modifier, Object tone, Object role, long color, Object fontWeight, long letterSpacing,
            Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout,
            Object onClick, Object composer, int changed, int changed1, int defaults) {
        AppText.text(text, modifier, tone, role, color, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
                maxLines, minLines, onTextLayout, onClick, composer, changed, changed1, defaults);
    }


    /** start until end (compose-ui): the range start..end-1, empty when end <= start. */
    public static h32 H(int start, int end) {
        // Keeps Integer.MIN_VALUE rather than subtracting, because end - 1 would wrap to
        // Integer.MAX_VALUE; H(2, 5) builds h32(2, 4).
        return new h32(start, end <= Integer.MIN_VALUE ? Integer.MIN_VALUE : end - 1);
    }
}
