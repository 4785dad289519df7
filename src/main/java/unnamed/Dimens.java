/*
 * Wraps UiModifiers.width under a second name; the width passes through unchanged.
 */
package unnamed;

/** Size modifiers under this name: of(modifier, width) = modifier.width(width). */
public final class Dimens {
    private Dimens() {
    }

    public static Modifier of(UiModifier modifier, float width) {
        return UiModifiers.width(modifier, width);
    }
}
