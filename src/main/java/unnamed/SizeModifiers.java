/*
 * Collects static wrappers that forward to UiModifiers. Several names do the same thing: size and
 * dimensions, and fillMaxWidth and fillWidth. The masked forms turn a set bit into NaN, which
 * leaves that bound unspecified.
 */
package unnamed;

/** Size modifiers under the names some files use; see {@link UiModifiers}. */
public final class SizeModifiers {
    /**
     * Built once when the class loads, from the companion modifier filling the whole width.
     */
    public static final Modifier fullWidth = UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f);

    private SizeModifiers() {
    }

    public static Modifier size(UiModifier m, float size) {
        return UiModifiers.size(m, size);
    }

    public static Modifier size(UiModifier m, float width, float height) {
        return UiModifiers.size(m, width, height);
    }

    public static Modifier dimensions(UiModifier m, float width, float height) {
        return UiModifiers.size(m, width, height);
    }

    /**
     * Compose's sizeIn(minWidth, minHeight, maxWidth, maxHeight) with defaults (its only caller,
     * ComposableLambda, passes the 40 x 24 dp minimum and a maximum width): mask bit k unsets
     * parameter k; maxHeight (bit 3) is not passed and stays unset. (s4d: was size(width, height))
     */
    public static Modifier sized(UiModifier m, float minWidth, float minHeight, float maxWidth, int mask) {
        // For example, mask 1 gives sizeIn(NaN, minHeight, maxWidth, NaN), so only the minimum
        // height and maximum width bind. Mask 0 passes all three given values.
        return UiModifiers.sizeIn(m, (mask & 1) != 0 ? Float.NaN : minWidth, (mask & 2) != 0 ? Float.NaN : minHeight,
                (mask & 4) != 0 ? Float.NaN : maxWidth, Float.NaN);
    }

    public static Modifier width(UiModifier m, float width) {
        return UiModifiers.width(m, width);
    }

    public static Modifier height(UiModifier m, float height) {
        return UiModifiers.height(m, height);
    }

    public static Modifier fillMaxWidth(UiModifier m, float fraction) {
        return UiModifiers.fillMaxWidth(m, fraction);
    }

    public static Modifier fillWidth(UiModifier m, float fraction) {
        return UiModifiers.fillMaxWidth(m, fraction);
    }

    /** Compose's defaultMinSize(minWidth, minHeight) with defaults (bit 0 unsets minWidth, bit 1 minHeight). */
    public static Modifier minHeight(UiModifier m, float minWidth, float minHeight, int mask) {
        // For example, mask 2 keeps minWidth and leaves the minimum height unspecified; mask 3
        // unsets both.
        return UiModifiers.defaultMinSize(m, (mask & 1) != 0 ? Float.NaN : minWidth, (mask & 2) != 0 ? Float.NaN : minHeight);
    }
}
