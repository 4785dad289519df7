/*
 * Provides the shared dialog title style and builds dialog colours from the current colour scheme
 * at composition time.
 */
package unnamed;

/** The app's dialog defaults: colours from the current scheme, the title's text style. */
public final class DialogDefaults {
    /** Dialog titles: 18 sp, medium weight. */
    public static final TextStyleSpec titleStyle = new TextStyleSpec(0L, TextUnit.sp(18f), FontWeight.MEDIUM, null, null, 0L, 0, 0,
            TextUnit.sp(26f), 1 | 8 | 16 | 128 | 0x8000 | 0x10000);

    private DialogDefaults() {
    }

    /** Container = surface, title and text = onSurface (text at 80 %), dismiss = onSurfaceVariant. */
    public static DialogColors colors(Object composer) {
        uc0 s = (uc0) UiNodes.composer(composer).consume(ThemeLocals.colorScheme);
        // The content colour is the title colour at 0.8 alpha, while the other three come from the
        // scheme unchanged.
        return new DialogColors(s.p, s.q, ColorOps.withAlpha(0.8f, s.q), s.s);
    }
}
