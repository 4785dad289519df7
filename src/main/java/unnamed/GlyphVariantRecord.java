package unnamed;

import java.util.ArrayList;

/** A MathGlyphConstruction: the glyph's size variants, smallest first, and its assembly (null when none). */
public class GlyphVariantRecord {
    public final ArrayList variants;
    public final GlyphAssemblyData assembly;
    /** True for a horizontal construction (arrows, over/under braces), false for vertical (delimiters). */
    public final boolean horizontal;

    public GlyphVariantRecord(ArrayList variants, GlyphAssemblyData assembly, boolean horizontal) {
        this.variants = variants;
        this.assembly = assembly;
        this.horizontal = horizontal;
    }

    @Override
    public String toString() {
        return "GlyphVariantRecord(variants=" + variants + ", assembly=" + assembly + ", horizontal=" + horizontal + ")";
    }
}
