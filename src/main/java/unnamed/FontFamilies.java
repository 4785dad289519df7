/*
 * Shared FontFamily constants for the five generic names. FontFamily compares by name, so a new
 * FontFamily("serif") equals SERIF.
 */
package unnamed;

/** The generic font families. */
public final class FontFamilies {
    public static final FontFamily DEFAULT = new FontFamily("default");
    public static final FontFamily SANS_SERIF = new FontFamily("sans-serif");
    public static final FontFamily SERIF = new FontFamily("serif");
    public static final FontFamily MONOSPACE = new FontFamily("monospace");
    public static final FontFamily CURSIVE = new FontFamily("cursive");

    private FontFamilies() {
    }
}
