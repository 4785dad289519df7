/*
 * Holds one colour scheme's roles under descriptive names as plain long fields. A subclass
 * constructor must call describe before the fields are read; until then they hold 0. colors and
 * current read the scheme from the composition rather than from this object.
 */
package unnamed;

/**
 * The app theme's colours under the descriptive names screens read (the objects are the colour
 * schemes: uc0 and ColorPalette extend this): accent and primaryColor (= primary), text and
 * textColor (= onSurface), subtleText (= onSurfaceVariant), mutedText (onSurfaceVariant at 70 %),
 * dividerColor (= outlineVariant). Set by {@link uc0}'s constructor.
 */
public abstract class ThemeColors extends AppTheme {
    public long accent;
    public long primaryColor;
    public long text;
    public long textColor;
    public long subtleText;
    public long mutedText;
    public long dividerColor;
    /** The outline of bordered input boxes (= outlineVariant) and a text field's cursor colour (= primary) (added by scr). */
    public long borderColor;
    public long fieldColor;
    /** secondary and background under the names the loading previews read (set by uc0; added by scr). */
    public long secondaryColor;
    public long backgroundColor;
    /** The colour of a text field's character counter (= onSurfaceVariant; added by scr). */
    public long counterColor;

    protected ThemeColors() {
    }

    /** The current scheme (the theme local's value). */
    public static ColorPalette colors(Object composer) {
        // Casts the colour-scheme local's value to ColorPalette.
        return (ColorPalette) UiNodes.composer(composer).consume(ThemeLocals.colorScheme);
    }

    /** The current scheme (the theme local's value). */
    public static ColorPalette current(Object composer) {
        return colors(composer);
    }

    /** Sets the descriptive colours from the scheme's roles. */
    protected final void describe(long primary, long onSurface, long onSurfaceVariant, long outlineVariant) {
        // accent/primaryColor and text/textColor are pairs of copies; changing one field later
        // does not update its twin.
        accent = primary;
        primaryColor = primary;
        text = onSurface;
        textColor = onSurface;
        colors = onSurface;
        subtleText = onSurfaceVariant;
        // Unlike the other fields, mutedText is derived rather than copied, so it is recomputed
        // only when describe runs again.
        mutedText = ColorOps.withAlpha(0.7f, onSurfaceVariant);
        dividerColor = outlineVariant;
        borderColor = outlineVariant;
        fieldColor = primary;
        counterColor = onSurfaceVariant;
    }
}
