/*
 * Thin forwards to UiModifiers, with no logic of their own apart from the mask defaults below.
 */
package unnamed;

/** Background modifiers under the names some files use; see {@link UiModifiers}. */
public final class Backgrounds {
    private Backgrounds() {
    }

    public static Modifier background(UiModifier m, long color, Object shape) {
        return UiModifiers.background(m, color, shape);
    }

    public static Modifier clip(UiModifier m, Object shape) {
        return UiModifiers.clip(m, shape);
    }

    /** Compose's background(brush, shape, alpha) with defaults (bit 1 of {@code mask} unsets the shape, bit 2 the alpha). */
    public static Modifier gradientBackground(UiModifier m, Brush brush, Object shape, float alpha, int mask) {
        // Example: mask 6 gives background(m, brush, null, 1f); mask 0 keeps the shape and alpha
        // that were passed in.
        return UiModifiers.background(m, brush, (mask & 2) != 0 ? null : shape, (mask & 4) != 0 ? 1f : alpha);
    }
}
