/*
 * Immutable value of one glyph assembly part in integer font units. Equality and hashing go field
 * by field, so identical parts compare equal and can be used as map or set keys.
 */
package unnamed;

/** One GlyphPart of a MATH glyph assembly, in font units; extender parts may repeat. */
public class AssemblyPartData {
    public final int glyphId;
    public final int startConnector;
    public final int endConnector;
    public final int fullAdvance;
    public final boolean extender;

    public AssemblyPartData(int glyphId, int startConnector, int endConnector, int fullAdvance, boolean extender) {
        this.glyphId = glyphId;
        this.startConnector = startConnector;
        this.endConnector = endConnector;
        this.fullAdvance = fullAdvance;
        this.extender = extender;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AssemblyPartData)) {
            return false;
        }
        AssemblyPartData p = (AssemblyPartData) o;
        // Equal only when all five fields match. The class is not final, so an instance of a
        // subclass also passes the instanceof test.
        return p.glyphId == glyphId && p.startConnector == startConnector && p.endConnector == endConnector
                && p.fullAdvance == fullAdvance && p.extender == extender;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, counting extender as 1 or 0.
        // For glyphId 1, connectors 2 and 3, advance 4 and extender true, the steps are 33, 1026,
        // 31810 and then 986111. Large values wrap in int arithmetic.
        return (((glyphId * 31 + startConnector) * 31 + endConnector) * 31 + fullAdvance) * 31 + (extender ? 1 : 0);
    }

    @Override
    public String toString() {
        return "AssemblyPartData(glyphId=" + glyphId + ", start=" + startConnector + ", end=" + endConnector + ", full=" + fullAdvance
                + ", extender=" + extender + ")";
    }
}
