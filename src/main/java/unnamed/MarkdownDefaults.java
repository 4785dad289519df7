/*
 * Holds one DefaultPalette, created at class load and shared by every caller.
 */
package unnamed;

/** Defaults of the markdown theme. */
public final class MarkdownDefaults {
    public static final DefaultPalette PALETTE = new DefaultPalette();

    private MarkdownDefaults() {
    }
}
