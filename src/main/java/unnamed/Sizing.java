/*
 * Each method forwards straight to the matching UiModifiers call and adds no behaviour of its own.
 */
package unnamed;

/** Size modifiers under the names some files use; see {@link UiModifiers}. */
public final class Sizing {
    private Sizing() {
    }

    public static Modifier size(UiModifier m, float size) {
        return UiModifiers.size(m, size);
    }

    public static Modifier width(UiModifier m, float width) {
        return UiModifiers.width(m, width);
    }

    public static Modifier height(UiModifier m, float height) {
        return UiModifiers.height(m, height);
    }

    /**
     * Forwards to the two-value size overload, unlike size, which gives both sides the same value.
     */
    public static Modifier widthAndHeight(UiModifier m, float width, float height) {
        return UiModifiers.size(m, width, height);
    }

    /**
     * fillMaxWidth and fillWidth are the same call under two names. Fraction 1 fills the full
     * width and 0.5 fills half of it.
     */
    public static Modifier fillMaxWidth(UiModifier m, float fraction) {
        return UiModifiers.fillMaxWidth(m, fraction);
    }

    public static Modifier fillWidth(UiModifier m, float fraction) {
        return UiModifiers.fillMaxWidth(m, fraction);
    }
}
