/*
 * Forwards to UiLayouts.spacer, swapping the argument order so the modifier comes first.
 */
package unnamed;

/** Compose's Spacer(modifier) under this name. */
public final class SpacerLayout {
    private SpacerLayout() {
    }

    public static void spacer(Object composer, UiModifier modifier) {
        UiLayouts.spacer(modifier, composer);
    }
}
