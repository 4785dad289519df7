/*
 * Holds fixed status colors, converted once from ARGB ints into packed longs through
 * ColorOps.fromArgb. The link color is read from the theme in the current composition.
 */
package unnamed;

/** The app's status colours (success, warning, error) and its link colour. */
public final class StatusColors {
    public static final long SUCCESS = ColorOps.fromArgb(0xFF2E7D32);
    public static final long WARNING = ColorOps.fromArgb(0xFFED6C02);
    public static final long ERROR = ColorOps.fromArgb(0xFFD32F2F);

    private StatusColors() {
    }

    /** The link colour: the current scheme's primary. */
    public static long link(Object composer) {
        // Consumes the colorScheme composition local, so the result follows the current theme and
        // must be read inside a composition; the scheme is cast to uc0.
        return ((uc0) UiNodes.composer(composer).consume(ThemeLocals.colorScheme)).a;
    }
}
