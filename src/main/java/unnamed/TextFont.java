/*
 * Gives diagram code a font type that converts any FontSpec on demand.
 */
package unnamed;

/** A diagram font under the name the requirement and ER drawing uses; it is a {@link FontSpec}. */
public class TextFont extends FontSpec {
    public TextFont(String family, float size, int weight, boolean italic) {
        super(family, size, weight, italic);
    }

    public TextFont(String family, float size, int mask) {
        super(family, size, mask);
    }

    public static TextFont of(FontSpec f) {
        // An instance that is already a TextFont is returned as it is; any other FontSpec is
        // copied field by field into a new TextFont.
        return f instanceof TextFont ? (TextFont) f : new TextFont(f.family, f.size, f.weight, f.italic);
    }
}
