/*
 * Maps each role constant to one style of a TypeScale and lets callers pass a role in several
 * forms, resolved against the typography read from the current composition.
 */
package unnamed;

/**
 * The typography role of the app's body text (see {@link AppText#text}), in the order the app's
 * text maps them to the type scale. The other names files pass the role by (ic5, TextStyleRole,
 * TextStyleToken, TypographyTokens) are interfaces this enum implements; a Material token
 * ({@link TypographyStyle}) is accepted in the same place.
 */
public enum TextRole implements ic5, TextStyleRole, TextStyleToken, TypographyTokens, TypographyRole {
    DISPLAY_LARGE, DISPLAY_MEDIUM, TITLE_LARGE, TITLE_MEDIUM, BODY_LARGE, BODY_MEDIUM, BODY_SMALL;

    /** This role's style in {@code typography}. */
    public TextStyleSpec in(TypeScale typography) {
        // The default branch covers BODY_SMALL, the only constant without its own case.
        switch (this) {
            case DISPLAY_LARGE:
                return typography.displayLarge;
            case DISPLAY_MEDIUM:
                return typography.displayMedium;
            case TITLE_LARGE:
                return typography.titleLarge;
            case TITLE_MEDIUM:
                return typography.titleMedium;
            case BODY_LARGE:
                return typography.bodyLarge;
            case BODY_MEDIUM:
                return typography.bodyMedium;
            default:
                return typography.bodySmall;
        }
    }

    /**
     * The style of a role or token passed under any of its names, in the current typography: a
     * TextRole (or alias), a {@link TypographyStyle}, or null for BODY_LARGE.
     */
    public static TextStyleSpec styleOf(Object role, Object composer) {
        // The typography is read before any branch, even when the role turns out to be a finished
        // style.
        TypeScale typography = (TypeScale) UiNodes.composer(composer).consume(TypographyLocals.typography);
        if (role == null) {
            return BODY_LARGE.in(typography);
        }
        if (role instanceof TypographyStyle) {
            return ((TypographyStyle) role).in(typography);
        }
        if (role instanceof TextRole) {
            return ((TextRole) role).in(typography);
        }
        // A ready style is returned as it is, ignoring the typography.
        if (role instanceof TextStyleSpec) {
            return (TextStyleSpec) role;
        }
        // Any other enum is matched to the TextRole with the same constant name; valueOf throws
        // IllegalArgumentException when none matches, and a non-enum role fails the cast.
        return valueOf(((Enum<?>) role).name()).in(typography);
    }
}
