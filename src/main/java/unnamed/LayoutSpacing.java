/*
 * Forwards Space to UiLayouts.spacer, swapping the argument order to modifier, then composer.
 */
package unnamed;

/** A Spacer under the name some files use; see {@link UiLayouts#spacer}. */
public final class LayoutSpacing {
    private LayoutSpacing() {
    }

    public static void Space(Object composer, UiModifier modifier) {
        UiLayouts.spacer(modifier, composer);
    }
}
