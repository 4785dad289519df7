/*
 * Carries one assembly part already converted to pixel floats, together with a glyph name and the
 * typeface that draws it. Every field is final and set once in the constructor.
 */
package unnamed;

/** A part of a stretched symbol's assembly scaled to pixels (connector lengths, full advance, extender flag). */
public final class AssemblyPart {
    public final int glyphId;
    public final String name;
    public final float startConnector;
    public final float endConnector;
    public final float fullAdvance;
    public final boolean extender;
    public final FontTypeface typeface;

    public AssemblyPart(int glyphId, String name, float startConnector, float endConnector, float fullAdvance, boolean extender,
            FontTypeface typeface) {
        this.glyphId = glyphId;
        this.name = name;
        this.startConnector = startConnector;
        this.endConnector = endConnector;
        this.fullAdvance = fullAdvance;
        this.extender = extender;
        this.typeface = typeface;
    }

    @Override
    public String toString() {
        // The text shows only the glyph id, full advance and extender flag. Name, connectors and
        // typeface are left out, so two different parts can print alike.
        return "AssemblyPart(glyphId=" + glyphId + ", full=" + fullAdvance + ", extender=" + extender + ")";
    }
}
