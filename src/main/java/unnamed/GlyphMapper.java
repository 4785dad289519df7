/*
 * Wraps a map from code point to glyph id and builds the reverse map once in the constructor, so
 * nameOf is a single lookup.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Character to glyph mapping read from a font's cmap ({@link CmapReader}). glyphId(symbol) maps
 * the symbol's first code point (0 = no glyph); nameOf(glyphId) gives back a character that maps
 * to the glyph (the lowest code point), or "" for glyphs no character reaches (variants, parts).
 */
public final class GlyphMapper {
    public final Map<Integer, Integer> glyphs;
    private final Map<Integer, Integer> reverse = new HashMap<>();

    public GlyphMapper(Map<Integer, Integer> glyphs) {
        this.glyphs = glyphs;
        for (Map.Entry<Integer, Integer> e : glyphs.entrySet()) {
            Integer old = reverse.get(e.getValue());
            // When several code points map to one glyph, the lowest is kept. If U+0041 and U+0391
            // both map to glyph 36, nameOf(36) gives A.
            if (old == null || e.getKey() < old) {
                reverse.put(e.getValue(), e.getKey());
            }
        }
    }

    public int glyphId(int codePoint) {
        Integer id = glyphs.get(codePoint);
        // Unmapped code points give 0.
        return id == null ? 0 : id;
    }

    public int glyphId(String symbol) {
        if (symbol == null || symbol.isEmpty()) {
            return 0;
        }
        // Only the first code point counts, so a surrogate pair maps as one character and any
        // later characters are ignored.
        return glyphId(symbol.codePointAt(0));
    }

    public String nameOf(int glyphId) {
        Integer cp = reverse.get(glyphId);
        // Character.toChars returns a surrogate pair for code points above U+FFFF.
        return cp == null ? "" : new String(Character.toChars(cp));
    }
}
