package unnamed;

/**
 * Grab-bag; owners add the members their files call. Runtime (compose): LaunchedEffect,
 * the key-hash write, the current layout direction.
 */
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    /** Writes hash to the slot and the current node (the caller checked it changed). */
    public static void applyCompositeKeyHash(Object hash, Object composer, Object value, Object setter) {
        Composer c = (Composer) composer;
        c.updateRememberedValue(hash);
        c.apply(value, setter);
    }

    /** LaunchedEffect(key1, block). */
    public static void launchEffect(Object block, Object composer, Object key1) {
        LaunchedEffectJob.launchedEffect((Composer) composer, block, key1);
    }

    /** LocalLayoutDirection.current. */
    public static LayoutDirection currentLayoutDirection(Object composer) {
        return (LayoutDirection) ((Composer) composer).consume(CompositionLocals.LocalLayoutDirection);
    }
}
