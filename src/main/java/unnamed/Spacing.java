/*
 * Thin static wrappers over UiModifiers for padding and drawing, plus LaunchedEffectJob entry
 * points that first pass the raw composer through UiNodes.composer.
 */
package unnamed;

/** Padding and drawing modifiers under the names some files use (and helpers of other areas); see {@link UiModifiers}. */
public final class Spacing {
    private Spacing() {
    }

    public static Modifier padding(UiModifier m, float all) {
        return UiModifiers.padding(m, all);
    }

    public static Modifier padding(UiModifier m, float horizontal, float vertical) {
        return UiModifiers.padding(m, horizontal, vertical);
    }

    /** Compose's padding(start, top, end, bottom) with defaults (bits 0-3 unset them). */
    public static Modifier paddingOnly(UiModifier m, float start, float top, float end, float bottom, int mask) {
        // Each set mask bit replaces its side with 0. Mask 5 (bits 0 and 2) zeroes start and end
        // and keeps top and bottom as given.
        return UiModifiers.padding(m, (mask & 1) != 0 ? 0f : start, (mask & 2) != 0 ? 0f : top, (mask & 4) != 0 ? 0f : end,
                (mask & 8) != 0 ? 0f : bottom);
    }

    /** Compose's padding(horizontal, vertical) with defaults (bit 0 unsets horizontal, bit 1 vertical). */
    public static Modifier paddingSymmetric(UiModifier m, float horizontal, float vertical, int mask) {
        // Mask 2 keeps horizontal and zeroes vertical; mask 3 gives no padding at all.
        return UiModifiers.padding(m, (mask & 1) != 0 ? 0f : horizontal, (mask & 2) != 0 ? 0f : vertical);
    }

    /** Draws with {@code block} (a function of the DrawScope) behind the content. */
    public static Modifier drawBehind(UiModifier m, Object block) {
        return UiModifiers.drawBehind(m, block);
    }

    /** LaunchedEffect(keys) { block } (grab). */
    public static void launchedEffect(Object[] keys, Object block, Object composer) {
        // The keys go through as one array. LaunchedEffectJob receives composer, block and keys in
        // that order, which differs from this method's parameter order.
        LaunchedEffectJob.launchedEffect(UiNodes.composer(composer), block, keys);
    }

    /** LaunchedEffect(key1, key2) { block } (grab). */
    public static void launchedEffect2(Object key1, Object key2, Object block, Object composer) {
        LaunchedEffectJob.launchedEffect(UiNodes.composer(composer), block, key1, key2);
    }
}
