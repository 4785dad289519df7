/*
 * Maps each colour-scheme token to one packed colour field of a ColorPalette, so callers holding a
 * token rather than a field, such as ColorPalettes.colorFor, read the colour through in.
 */
package unnamed;

/** A colour-scheme token (Material 3's ColorSchemeKeyTokens): names one colour of a {@link ColorPalette}. */
public enum ColorRole {
    /**
     * The constants up to OnError follow the order of ColorPalette's constructor arguments, but in
     * looks each field up by name, not by ordinal, so reordering them does not change any result.
     */
    Primary, OnPrimary, PrimaryContainer, OnPrimaryContainer, Secondary, OnSecondary, SecondaryContainer, Tertiary,
    Background, OnBackground, Surface, OnSurface, SurfaceVariant, OnSurfaceVariant, SurfaceContainer,
    InverseSurface, InverseOnSurface, Outline, OutlineVariant, Error, OnError,
    /** Added by rest (RankUtil's inverse-primary token): uc0's inversePrimary. */
    InversePrimary;

    /** This token's colour in {@code scheme}. */
    public long in(ColorPalette scheme) {
        switch (this) {
            case Primary: return scheme.primary;
            case OnPrimary: return scheme.onPrimary;
            case PrimaryContainer: return scheme.primaryContainer;
            case OnPrimaryContainer: return scheme.onPrimaryContainer;
            case Secondary: return scheme.secondary;
            case OnSecondary: return scheme.onSecondary;
            case SecondaryContainer: return scheme.secondaryContainer;
            case Tertiary: return scheme.tertiary;
            case Background: return scheme.background;
            case OnBackground: return scheme.onBackground;
            case Surface: return scheme.surface;
            case OnSurface: return scheme.onSurface;
            case SurfaceVariant: return scheme.surfaceVariant;
            case OnSurfaceVariant: return scheme.onSurfaceVariant;
            case SurfaceContainer: return scheme.surfaceContainer;
            case InverseSurface: return scheme.inverseSurface;
            case InverseOnSurface: return scheme.inverseOnSurface;
            case Outline: return scheme.outline;
            case OutlineVariant: return scheme.outlineVariant;
            case Error: return scheme.error;
            // The only case that reads a superclass field rather than one ColorPalette declares.
            case InversePrimary: return scheme.e;
            // OnError has no case of its own and lands here, as does any constant left without a
            // case.
            default: return scheme.onError;
        }
    }
}
