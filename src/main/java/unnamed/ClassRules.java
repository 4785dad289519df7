/*
 * Gives a glyph construction (an optional assembly plus its size variants) the form
 * GlyphVariantRecord expects.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A MathGlyphConstruction as LayoutRenderer reads it: the glyph assembly (or null) and the size
 * variants; a {@link GlyphVariantRecord} whose direction the reader does not know (vertical).
 */
public final class ClassRules extends GlyphVariantRecord {
    public ClassRules(GlyphAssemblyData assembly, ArrayList variants) {
        // The parent takes the variants first and the assembly second, the reverse of this
        // constructor's order. The fixed false argument is the direction flag.
        super(variants, assembly, false);
    }
}
