/*
 * Builds the theme extras from the composition's current colour scheme.
 */
package unnamed;

/** Theme lookups in a composition. */
public final class Sizes {
    private Sizes() {
    }

    /** The app's extra colours for the current colour scheme. */
    public static ExtendedColors extendedColors(Object composer) {
        Composer c = UiNodes.composer(composer);
        // The scheme local is read on every call, so a new ExtendedColors is built each time and
        // follows theme changes.
        return new ExtendedColors((ColorPalette) c.consume(ThemeLocals.colorScheme));
    }
}
