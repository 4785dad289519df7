/*
 * Copies onSurfaceVariant from the scheme once, as a long value, so later changes to the scheme
 * don't reach it.
 */
package unnamed;

/** Colours the app adds to its colour scheme: secondary text (onSurfaceVariant of the scheme). */
public class ExtendedColors {
    public final long secondaryText;

    public ExtendedColors(ColorPalette scheme) {
        this.secondaryText = scheme.onSurfaceVariant;
    }
}
