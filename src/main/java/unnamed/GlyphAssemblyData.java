/*
 * Immutable-reference value holder pairing an italics correction with a list of parts, with
 * equals, hashCode and toString built from both fields.
 */
package unnamed;

import java.util.ArrayList;

public final class GlyphAssemblyData {
    public final int italicsCorrection;
    public final ArrayList parts;

    public GlyphAssemblyData(int i, ArrayList arrayList) {
        this.italicsCorrection = i;
        this.parts = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            z = true;
        } else if (!(obj instanceof GlyphAssemblyData)) {
            z = false;
        } else {
            GlyphAssemblyData glyphAssemblyData = (GlyphAssemblyData) obj;
            // The parts must match element by element and in order, as ArrayList.equals requires.
            z = this.italicsCorrection == glyphAssemblyData.italicsCorrection && this.parts.equals(glyphAssemblyData.parts);
        }
        return z;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.parts.hashCode();
        // The hash is 31 times the correction's hash plus the list hash; a correction of 2 with an
        // empty list (hash 1) gives 63.
        return ((Integer.hashCode(this.italicsCorrection) * 31) + hashCode);
    }

    @Override
    public final String toString() {
        return "GlyphAssemblyData(italicsCorrection=" + this.italicsCorrection + ", parts=" + this.parts + ")";
    }
}
