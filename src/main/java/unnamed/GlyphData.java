/*
 * Holds the parsed CFF outline data that a GlyphDecoder reads: charstrings by glyph id, the two
 * subroutine lists that callsubr and callgsubr index into, and the widths that give a glyph's
 * advance.
 */
package unnamed;

import java.util.List;

/**
 * The outline data of a CFF font (from its 'CFF ' table, see {@link CffParser}): one Type 2
 * charstring per glyph id, the global and local subroutines, and the Private DICT widths.
 */
public final class GlyphData {
    public final List glyphs;
    public final List globalSubrs;
    public final List localSubrs;
    public final float defaultWidthX;
    public final float nominalWidthX;

    public GlyphData(List glyphs, List globalSubrs, List localSubrs, float defaultWidthX, float nominalWidthX) {
        this.glyphs = glyphs;
        this.globalSubrs = globalSubrs;
        this.localSubrs = localSubrs;
        this.defaultWidthX = defaultWidthX;
        this.nominalWidthX = nominalWidthX;
    }
}
