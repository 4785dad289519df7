/*
 * Static wrappers over padding, effect and view-model factory calls.
 */
package unnamed;

import android.content.Context;

/** Static helpers of the screens (grab-bag: owners add the members their files call). */
public final class UiFunctions {
    private UiFunctions() {
    }

    /**
     * The view-model factory for owner (hiltViewModel's createHiltViewModelFactory): a
     * HiltViewModelFactory over owner's default factory, or null when owner has none.
     */
    public static wr1 modelFactory(wq5 owner, Object composer) {
        // Owners that are not br1 get null.
        if (!(owner instanceof br1)) {
            return null;
        }
        // The composer argument must be a Composer, or the cast throws.
        Context context = (Context) ((Composer) composer).consume(CompositionLocals.LocalContext);
        return HiltViewModelFactory.create(context, ((br1) owner).getDefaultViewModelProviderFactory());
    }

    /** m padded by padding (dp) on every side (rest). */
    public static Modifier paddedBy(UiModifier m, float padding) {
        // The same padding on all four sides.
        return UiModifiers.padding(m, padding);
    }

    /** m padded horizontally and vertically (dp); mask: Kotlin's default-arguments mask (defaults are 0) (rest). */
    public static Modifier padSymmetric(UiModifier m, float horizontal, float vertical, int mask) {
        // Example: mask 2 with (8, 4) pads 8 horizontally and 0 vertically; mask 3 gives no
        // padding at all.
        return UiModifiers.padding(m, (mask & 1) != 0 ? 0f : horizontal, (mask & 2) != 0 ? 0f : vertical);
    }

    /** m padded start, top, end, bottom (dp) (rest). */
    public static Modifier padEach(UiModifier m, float start, float top, float end, float bottom) {
        // Arguments pass through in start, top, end, bottom order.
        return UiModifiers.padding(m, start, top, end, bottom);
    }

    /** LaunchedEffect(key) { block } (rest). */
    public static void launchedEffect(Object block, Object composer, Object key) {
        // The argument order changes here: composer first, then block, then key.
        LaunchedEffectJob.launchedEffect((Composer) composer, block, key);
    }

    /** LaunchedEffect(key1, key2) { block } (rest). */
    public static void launchedEffectPair(Object key1, Object key2, Object block, Object composer) {
        // Both keys follow the block, in the order given.
        LaunchedEffectJob.launchedEffect((Composer) composer, block, key1, key2);
    }
}
