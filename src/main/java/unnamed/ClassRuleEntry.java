/*
 * Gives AssemblyPartData's glyph part a different name. All five values are passed on in the same
 * order.
 */
package unnamed;

/** A GlyphPart record (glyph, start/end connector, full advance, extender flag) as LayoutRenderer reads it: an {@link AssemblyPartData}. */
public final class ClassRuleEntry extends AssemblyPartData {
    public ClassRuleEntry(int glyphId, int startConnector, int endConnector, int fullAdvance, boolean extender) {
        super(glyphId, startConnector, endConnector, fullAdvance, extender);
    }
}
