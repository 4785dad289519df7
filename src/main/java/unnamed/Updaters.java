/*
 * Static forwarders to ComposeUtilsKt with no state of their own. set and applyDeferred match
 * Updater's two methods. setCompositeKeyHash reuses the same set call with reordered arguments,
 * and styledText passes its whole parameter list through unchanged.
 */
package unnamed;

/**
 * Node updaters (Compose's Updater) and other helpers; owners add the members their files
 * call.
 */
public final class Updaters {
    private Updaters() {
    }

    /** Sets value on the current node through setter when inserting or when value changed (Updater.set). */
    public static void set(Object setter, Object composer, Object value) {
        ComposeUtilsKt.set(setter, composer, value);
    }

    /** Sets the compound key hash on the current node through setter when it changed. */
    public static void setCompositeKeyHash(Object composer, Object hash, Object setter) {
        // The arguments are reordered: setter goes first, as set expects, and hash takes the place
        // of the value.
        ComposeUtilsKt.set(setter, composer, hash);
    }

    /** Runs block on the current node on every pass (Updater.reconcile). */
    public static void applyDeferred(Object block, Object composer) {
        ComposeUtilsKt.applyUpdate(block, composer);
    }

    /** The app's body text in a typography role (see {@link ComposeUtilsKt#styledText}) (s11). */
    public static void styledText(Object text, UiModifier modifier, Object tone, Object role, long color, Object fontWeight, long letterSpacing,
            Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout,
            Object onClick, Object composer, int changed, int changed1, int defaults) {
        // The composer, the two changed bitmasks and the defaults mask follow Compose's calling
        // convention for composable functions and are passed as received.
        ComposeUtilsKt.styledText(text, modifier, tone, role, color, fontWeight, letterSpacing, textAlign, lineHeight, overflow,
                softWrap, maxLines, minLines, onTextLayout, onClick, composer, changed, changed1, defaults);
    }
}
