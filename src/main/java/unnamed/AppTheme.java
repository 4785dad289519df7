/*
 * Gives screens two static entry points. bodyStyle is fixed from the default type scale, and
 * colors reads ThemeLocals.colorScheme from the current composer and casts it to ColorPalette, so
 * a provided value of another type throws ClassCastException.
 */
package unnamed;

/**
 * The app theme as screens read it: the current colour scheme, and the body text style. Every
 * colour scheme is also an AppTheme (the chain AppTheme <- ThemeColors <- uc0 <- ColorPalette), so
 * the scheme read from a theme local casts to this name; its field {@link #colors} is the theme's
 * text colour (the settings title reads it so).
 */
public abstract class AppTheme {
    /** Body text (the default typography's bodyMedium). */
    public static final TextStyleSpec bodyStyle = TypeScale.DEFAULT.bodyMedium;

    /** The theme's text colour (= onSurface); set by the scheme. */
    public long colors;

    protected AppTheme() {
    }

    /** The colour scheme current in this composition. */
    public static ColorPalette colors(Object composer) {
        return (ColorPalette) UiNodes.composer(composer).consume(ThemeLocals.colorScheme);
    }
}
