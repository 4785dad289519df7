/*
 * Forwards to UiModifiers.border unchanged, so both names always give the same modifier.
 */
package unnamed;

/** Compose's border(width, color, shape) under this name; see {@link UiModifiers#border}. */
public final class Borders {
    private Borders() {
    }

    public static Modifier border(UiModifier m, float width, long color, Object shape) {
        return UiModifiers.border(m, width, color, shape);
    }
}
