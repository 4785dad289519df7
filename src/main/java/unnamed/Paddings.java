/*
 * Forwards padding and width modifier calls to UiModifiers and turns default-argument bit masks
 * into concrete values: an unset padding becomes 0 and an unset width bound becomes NaN.
 */
package unnamed;

/** Padding and size modifiers under the names some files use; see {@link UiModifiers}. */
public final class Paddings {
    public static final Modifier FILL_MAX_SIZE = UiModifiers.fillMaxSize(ModifierCompanion.INSTANCE, 1f);

    private Paddings() {
    }

    public static Modifier fillMaxWidth(UiModifier m, float fraction) {
        return UiModifiers.fillMaxWidth(m, fraction);
    }

    public static Modifier symmetric(UiModifier m, float horizontal, float vertical) {
        return UiModifiers.padding(m, horizontal, vertical);
    }

    /** Compose's padding(horizontal, vertical) with defaults (bit 0 unsets horizontal, bit 1 vertical). */
    public static Modifier withDefaults(UiModifier m, float horizontal, float vertical, int mask) {
        // Example: mask 3 with horizontal 8 and vertical 4 passes (0, 0), and mask 2 passes (8,
        // 0).
        return UiModifiers.padding(m, (mask & 1) != 0 ? 0f : horizontal, (mask & 2) != 0 ? 0f : vertical);
    }

    /** Compose's widthIn(min, max) with defaults (bit 0 unsets min, bit 1 max). */
    public static Modifier widthIn(UiModifier m, float min, float max, int mask) {
        // Unlike padding, an unset bound is passed as NaN rather than 0; e.g. mask 1 with min 40
        // and max 200 passes (NaN, 200).
        return UiModifiers.widthIn(m, (mask & 1) != 0 ? Float.NaN : min, (mask & 2) != 0 ? Float.NaN : max);
    }
}
