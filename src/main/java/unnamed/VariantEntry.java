/*
 * Immutable value pairing a glyph id with its advance; equality and hashing use both fields, so
 * two entries match only when id and advance both agree.
 */
package unnamed;

/** One size variant of a glyph in the MATH table: its glyph id and advance (font units) along the stretch direction. */
public class VariantEntry {
    public final int glyphId;
    public final int advance;

    public VariantEntry(int glyphId, int advance) {
        this.glyphId = glyphId;
        this.advance = advance;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VariantEntry && ((VariantEntry) o).glyphId == glyphId && ((VariantEntry) o).advance == advance;
    }

    @Override
    public int hashCode() {
        // Mixes both fields with the usual 31 multiplier; e.g. glyphId 5 and advance 100 give 5 *
        // 31 + 100 = 255. Different pairs can collide, which equals then tells apart.
        return glyphId * 31 + advance;
    }

    @Override
    public String toString() {
        return "VariantEntry(glyphId=" + glyphId + ", advance=" + advance + ")";
    }
}
