/*
 * Bundles the three inputs a field needs to measure text; all are final and stored without null
 * checks.
 */
package unnamed;

/** What a text field measures its text with (Compose's TextDelegate): style, density, font resolver. */
public class TextDelegate {
    public final TextStyleSpec style;
    public final Density density;
    public final FontResolver fontResolver;

    public TextDelegate(TextStyleSpec style, Density density, FontResolver fontResolver) {
        this.style = style;
        this.density = density;
        this.fontResolver = fontResolver;
    }
}
