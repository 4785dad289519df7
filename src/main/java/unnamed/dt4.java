/*
 * Forwards short-named size modifiers to UiModifiers. The optional-argument masks become NaN
 * bounds, which count as unset, so callers pass a mask instead of leaving an argument out.
 */
package unnamed;

/** Short-named size modifiers; {@code c} is also the whole-width fill modifier. See {@link UiModifiers}. */
public final class dt4 {
    /**
     * Built once at class load from the companion modifier with fraction 1f, so every use shares
     * one full-width modifier.
     */
    public static final Modifier c = UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f);

    private dt4() {
    }

    /** Compose's defaultMinSize(minWidth, minHeight) with defaults (bit 0 unsets minWidth, bit 1 minHeight). */
    public static Modifier b(UiModifier m, float minWidth, float minHeight, int mask) {
        // Example: mask 1 sends NaN for minWidth and keeps minHeight, mask 3 leaves both unset,
        // and mask 0 uses both values as given.
        return UiModifiers.defaultMinSize(m, (mask & 1) != 0 ? Float.NaN : minWidth, (mask & 2) != 0 ? Float.NaN : minHeight);
    }

    /** fillMaxWidth. */
    public static Modifier c(UiModifier m, float fraction) {
        return UiModifiers.fillMaxWidth(m, fraction);
    }

    /** height. */
    public static Modifier d(UiModifier m, float height) {
        return UiModifiers.height(m, height);
    }

    /** Compose's heightIn(min, max) with defaults (bit 0 unsets min, bit 1 max). */
    public static Modifier f(UiModifier m, float min, float max, int mask) {
        // Same mask rule as b: mask 2 sends NaN as max, so only min limits the height.
        return UiModifiers.heightIn(m, (mask & 1) != 0 ? Float.NaN : min, (mask & 2) != 0 ? Float.NaN : max);
    }

    /** size. */
    public static Modifier j(UiModifier m, float size) {
        return UiModifiers.size(m, size);
    }

    /** width. */
    public static Modifier n(UiModifier m, float width) {
        return UiModifiers.width(m, width);
    }
}
