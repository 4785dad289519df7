/*
 * Forwards background and clip calls, arguments unchanged, to UiModifiers, so both names give the
 * same modifier.
 */
package unnamed;

/** Shape modifiers under the names some files use; see {@link UiModifiers}. */
public final class ShapeModifiers {
    private ShapeModifiers() {
    }

    public static Modifier background(UiModifier m, long color, Object shape) {
        return UiModifiers.background(m, color, shape);
    }

    public static Modifier clip(UiModifier m, Object shape) {
        return UiModifiers.clip(m, shape);
    }
}
