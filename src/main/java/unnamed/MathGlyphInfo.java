/*
 * Holds per-glyph data from a font's MATH glyph-info table; MathTableReader.readGlyphInfo fills
 * the public collections, and the two lookups read them back.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The MathGlyphInfo table: italics corrections and top accent attachments by glyph id (font units), extended shapes. */
public final class MathGlyphInfo {
    public final Map<Integer, Integer> italicsCorrections = new HashMap<>();
    public final Map<Integer, Integer> topAccentAttachments = new HashMap<>();
    public final Set<Integer> extendedShapes = new HashSet<>();

    /**
     * A glyph without an entry gets 0, so callers can add the correction without checking for it
     * first.
     */
    public int italicsCorrection(int glyphId) {
        Integer v = italicsCorrections.get(glyphId);
        return v == null ? 0 : v;
    }

    /** The top accent attachment x, or Integer.MIN_VALUE when the glyph has none (then centre it). */
    public int topAccentAttachment(int glyphId) {
        Integer v = topAccentAttachments.get(glyphId);
        // MIN_VALUE cannot clash with a stored value, because readValueTable stores signed 16-bit
        // fields.
        return v == null ? Integer.MIN_VALUE : v;
    }
}
