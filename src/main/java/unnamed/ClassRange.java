/*
 * Gives VariantEntry's glyph id and advance a different name. The values are passed on unchanged.
 */
package unnamed;

/** A MathGlyphVariantRecord (variant glyph id, advance) as LayoutRenderer reads it: a {@link VariantEntry}. */
public final class ClassRange extends VariantEntry {
    public ClassRange(int glyphId, int advance) {
        super(glyphId, advance);
    }
}
