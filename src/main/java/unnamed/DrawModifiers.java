/*
 * Forwards background, clip and clipToBounds to UiModifiers with the same arguments, so both names
 * give identical modifiers and nothing is added here.
 */
package unnamed;

/** Drawing modifiers under the names some files use; see {@link UiModifiers}. */
public final class DrawModifiers {
    private DrawModifiers() {
    }

    public static Modifier background(UiModifier m, long color, Object shape) {
        return UiModifiers.background(m, color, shape);
    }

    public static Modifier clip(UiModifier m, Object shape) {
        return UiModifiers.clip(m, shape);
    }

    public static Modifier clipToBounds(UiModifier m) {
        return UiModifiers.clipToBounds(m);
    }
}
