/*
 * Defines body-text tones, each usable wherever the implemented role interfaces are expected. of()
 * maps a value passed under any of those names back to the enum by constant name. color() reads
 * the current colour scheme from the composition and picks the tone's colour, with PRIMARY
 * deferring to the style.
 */
package unnamed;

/**
 * The colour tone of the app's body text (see {@link AppText#text}): PRIMARY keeps the style's own
 * colour, SECONDARY is the content colour at 75 %, TERTIARY the variant colour at 60 %, WHITE, LINK
 * (the link colour), and the status colours SUCCESS, WARNING, ERROR. The other names files pass the
 * tone by (rc5, TextColorRole, ContentColorRole, ColorRoles) are interfaces this enum implements.
 */
public enum TextTone implements rc5, TextColorRole, ContentColorRole, ColorRoles, ItemTone {
    PRIMARY, SECONDARY, TERTIARY, WHITE, LINK, SUCCESS, WARNING, ERROR;

    /** The tone of a value passed as a tone under any of its names (null stays null). */
    public static TextTone of(Object tone) {
        // Null and TextTone pass through unchanged.
        if (tone == null || tone instanceof TextTone) {
            return (TextTone) tone;
        }
        // Other values must be enums whose constant name is also a TextTone name; otherwise this
        // throws ClassCastException or IllegalArgumentException.
        return valueOf(((Enum<?>) tone).name());
    }

    /** The colour of this tone in the current theme; Unspecified for PRIMARY (the style decides). */
    public long color(Object composer) {
        // The scheme is read before the switch, so every tone, even fixed ones like WHITE, reads
        // the composition local.
        uc0 scheme = (uc0) UiNodes.composer(composer).consume(ThemeLocals.colorScheme);
        switch (this) {
            case SECONDARY:
                // SECONDARY and TERTIARY derive from scheme colours with reduced alpha, so they
                // follow theme changes; the status colours are fixed values.
                return ColorOps.withAlpha(0.75f, scheme.q);
            case TERTIARY:
                return ColorOps.withAlpha(0.6f, scheme.s);
            case WHITE:
                return ColorOps.White;
            case LINK:
                return StatusColors.link(composer);
            case SUCCESS:
                return StatusColors.SUCCESS;
            case WARNING:
                return StatusColors.WARNING;
            case ERROR:
                return StatusColors.ERROR;
            default:
                return ColorOps.Unspecified;
        }
    }
}
