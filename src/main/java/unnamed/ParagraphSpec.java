/*
 * Bundles the inputs for laying out one paragraph as final fields set once in the constructor.
 * ParagraphLayout reads the text, style and density from it when it measures; the lists are stored
 * as given, not copied.
 */
package unnamed;

import java.util.List;

/** What a paragraph is laid out from (Compose's ParagraphIntrinsics): text, style, span styles, placeholders, font resolver, density. */
public final class ParagraphSpec {
    public final String text;
    public final TextStyleSpec style;
    public final List spanStyles;
    public final List placeholders;
    public final FontResolver fontResolver;
    public final Density density;

    public ParagraphSpec(String text, TextStyleSpec style, List spanStyles, List placeholders, FontResolver fontResolver, Density density) {
        this.text = text;
        this.style = style;
        this.spanStyles = spanStyles;
        this.placeholders = placeholders;
        this.fontResolver = fontResolver;
        this.density = density;
    }
}
