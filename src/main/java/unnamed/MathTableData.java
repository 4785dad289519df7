/*
 * Bundles the three parsed parts of a MATH table without types. Readers must cast each field to
 * the type named in the class comment, and a wrong cast fails only at runtime.
 */
package unnamed;

/**
 * The three parts of a MATH table as MathFontMetrics keeps them: primary = {@link MathConstants},
 * glyphInfo = {@link MathGlyphInfo}, secondary = the variants ({@link FontTables}: glyph id ->
 * {@link GlyphVariantRecord}, scalar = minConnectorOverlap).
 */
public final class MathTableData {
    public final Object primary;
    public final Object glyphInfo;
    public final Object secondary;

    public MathTableData(Object primary, Object glyphInfo, Object secondary) {
        this.primary = primary;
        this.glyphInfo = glyphInfo;
        this.secondary = secondary;
    }
}
