/*
 * Immutable carrier of one pixel-scaled size variant; it defines no equals or hashCode, so two
 * results compare only by identity.
 */
package unnamed;

/** A size variant of a symbol scaled to pixels: glyph id, the character to draw it by ("" -> the symbol), advance, typeface. */
public final class VariantResult {
    public final int glyphId;
    public final String name;
    public final float advance;
    public final FontTypeface typeface;

    public VariantResult(int glyphId, String name, float advance, FontTypeface typeface) {
        this.glyphId = glyphId;
        this.name = name;
        this.advance = advance;
        this.typeface = typeface;
    }

    @Override
    public String toString() {
        // The typeface is left out of the text form, so two results with different typefaces can
        // print the same.
        return "VariantResult(glyphId=" + glyphId + ", name=" + name + ", advance=" + advance + ")";
    }
}
