/*
 * Non-instantiable static helpers for compiled composable code. Each one casts its Object composer
 * argument to Composer, or hands it on, and forwards to the runtime, layout or material helpers.
 * Several of them map Kotlin default-argument masks or zero values to real defaults before
 * forwarding.
 */
package unnamed;

/**
 * Grab-bag; owners add the members their files call. Runtime (compose): LaunchedEffect,
 * the key-hash write, the current layout direction.
 */
public final class ComposeHelpers {
    /** Kotlin's check that function is a function of arity args before a cast to FunctionN. (s4f) */
    public static Object checkArity(int arity, Object function) {
        // Returns whatever TypeMarkers.checkArity returns for the same arity and function.
        return TypeMarkers.checkArity(arity, function);
    }

    private ComposeHelpers() {
    }

    /** Writes hash to the slot and the current node (the caller checked it changed). */
    public static void applyCompositeKeyHash(Object hash, Object composer, Object value, Object setter) {
        Composer c = (Composer) composer;
        // The slot is written before the node, so the remembered hash and the node's value are
        // updated in the same pass.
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

    /** Compose's padding(horizontal, vertical) with defaults (bit 0 unsets horizontal, bit 1 vertical) (screens). */
    public static Modifier paddingWithDefaults(UiModifier m, float horizontal, float vertical, int mask) {
        // Each set mask bit zeroes its axis. Example: mask 1 with horizontal 16 and vertical 8
        // gives padding(0, 8); mask 3 gives (0, 0).
        return UiModifiers.padding(m, (mask & 1) != 0 ? 0f : horizontal, (mask & 2) != 0 ? 0f : vertical);
    }

    /** padding(horizontal, vertical) (screens). */
    public static Modifier padding(UiModifier m, float horizontal, float vertical) {
        return UiModifiers.padding(m, horizontal, vertical);
    }

    /** The small gap after a row's trailing text (4 dp); changed: the compiled call's flags (rest). */
    public static void trailingSpacer(int changed, Object composer) {
        // The spacer is always 4 dp wide on the companion modifier.
        UiLayouts.spacer(UiModifiers.width(ModifierCompanion.INSTANCE, 4f), composer);
    }

    /**
     * An indeterminate circular progress indicator (Material's CircularProgressIndicator). The
     * compiled call passes Kotlin's zero values for defaulted parameters: a null modifier, a null
     * stroke cap and colour 0L (or Unspecified) take the defaults (the content colour). (net2)
     */
    public static void indicator(UiModifier modifier, Object strokeCap, long color, Object composer, int changed) {
        // Only exactly 0L is mapped to Unspecified; any other colour is passed through unchanged.
        long c = color == 0L ? ColorOps.Unspecified : color;
        UiMaterial.progressIndicator(true, Float.NaN, modifier, c, ColorOps.Unspecified, 0.0f, composer);
    }

    /** Sets the compound key hash on the current node through setter, then runs the node's update block (s11). */
    public static void updateCompositeKeyHash(int hash, Object composer, Object setter, Object composer2, Object updateBlock) {
        // The key hash is set before the deferred update block runs.
        Updaters.setCompositeKeyHash(composer, hash, setter);
        Updaters.applyDeferred(updateBlock, composer2);
    }

    /**
     * The lower edge of a panel of {@code size} centred in a space of {@code extent}, i.e.
     * (extent + size) / divisor with divisor 2, and at least {@code minimum} (ScreenContent2 6: how low
     * a centred panel reaches, compared with the room above the bottom area) (s11).
     */
    public static float scaleOffset(float extent, float size, float divisor, float minimum) {
        // Example: extent 800, size 200, divisor 2 and minimum 300 give max(500, 300) = 500; with
        // minimum 600 the result is 600.
        return Math.max((extent + size) / divisor, minimum);
    }
}
