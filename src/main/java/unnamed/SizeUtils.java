/*
 * Collects static wrappers that forward to UiModifiers. The masked forms map a set bit to a NaN
 * bound, and FILL_MAX_SIZE is built once from the companion modifier filling the full size.
 */
package unnamed;

/** Size modifiers under the names some files use; see {@link UiModifiers}. */
public final class SizeUtils {
    public static final Modifier FILL_MAX_SIZE = UiModifiers.fillMaxSize(ModifierCompanion.INSTANCE, 1f);

    private SizeUtils() {
    }

    public static Modifier size(UiModifier m, float size) {
        return UiModifiers.size(m, size);
    }

    /** Compose's size(width, height) with defaults: bit 0 of {@code mask} unsets the width, bit 1 the height. */
    public static Modifier size(UiModifier m, float width, float height, int mask) {
        // For example, mask 3 unsets both sides, giving size(NaN, NaN); mask 0 passes both as
        // given.
        return UiModifiers.size(m, (mask & 1) != 0 ? Float.NaN : width, (mask & 2) != 0 ? Float.NaN : height);
    }

    /** Same as {@link #size(UiModifier, float, float, int)}. */
    public static Modifier sized(UiModifier m, float width, float height, int mask) {
        // Another name only; it calls the masked size above.
        return size(m, width, height, mask);
    }

    public static Modifier sizeIn(UiModifier m, float minWidth, float minHeight, float maxWidth, float maxHeight) {
        return UiModifiers.sizeIn(m, minWidth, minHeight, maxWidth, maxHeight);
    }

    public static Modifier width(UiModifier m, float width) {
        return UiModifiers.width(m, width);
    }

    public static Modifier height(UiModifier m, float height) {
        return UiModifiers.height(m, height);
    }

    public static Modifier fillMaxSize(UiModifier m, float fraction) {
        return UiModifiers.fillMaxSize(m, fraction);
    }
}
