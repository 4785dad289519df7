/*
 * Keeps one font's glyph outline state: its units per em, a cache of decoded outlines and two
 * lazily built values. readOutlines parses the table directory from the font's raw data and passes
 * the 'CFF ' table's offset to CffParser. It returns null when there is no such table.
 */
package unnamed;

import java.util.LinkedHashMap;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Per-font glyph outline state of a {@link MathFontMetrics}: decoded outlines by glyph id (a null
 * value = tried and failed), the CFF outline data and the charstring decoder (both made on first
 * use; null for fonts without a 'CFF ' table, e.g. TrueType outlines).
 */
public final class GlyphCache {
    public final MathFontMetrics font;
    public final float unitsPerEm;
    public final LinkedHashMap cache = new LinkedHashMap();
    public final Lazy outlines;
    public final Lazy decoder;

    public GlyphCache(MathFontMetrics font) {
        this.font = font;
        // A zero or negative unitsPerEm falls back to 1000, so dividing by it never divides by
        // zero.
        this.unitsPerEm = font.unitsPerEm > 0 ? font.unitsPerEm : 1000;
        this.outlines = LazyKt.lazy(new LazyFactory(5, this));
        this.decoder = LazyKt.lazy(new LazyFactory(6, this));
    }

    /** The CFF outline data of the font, or null. */
    public GlyphData readOutlines() {
        SfntBuffer buffer = new SfntBuffer(font.data);
        FontTables tables = FontTables.parse(buffer);
        TableRecord cff = (TableRecord) tables.entries.get("CFF ");
        return cff == null ? null : CffParser.parse(buffer, cff.offset);
    }
}
