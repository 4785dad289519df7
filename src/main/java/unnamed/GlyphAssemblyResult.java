/*
 * Describes how a stretched symbol is built from parts and measures its length. sizeFor sums the
 * part advances with each extender repeated, and repeatsFor searches upward for the smallest
 * repeat count that reaches a target length.
 */
package unnamed;

import java.util.List;

/**
 * A stretched symbol's assembly in pixels: minimum connector overlap, italics correction, and the
 * parts bottom-to-top (vertical) or left-to-right (horizontal). {@link #sizeFor} tells how long the
 * assembly is with each extender repeated n times.
 */
public final class GlyphAssemblyResult {
    public final float overlap;
    public final float italicsCorrection;
    public final List parts;

    public GlyphAssemblyResult(float overlap, float italicsCorrection, List parts) {
        this.overlap = overlap;
        this.italicsCorrection = italicsCorrection;
        this.parts = parts;
    }

    /** The full length with every extender used repeat times and minimal overlaps. */
    public float sizeFor(int repeat) {
        float total = 0f;
        int count = 0;
        for (Object o : parts) {
            AssemblyPart p = (AssemblyPart) o;
            int times = p.extender ? repeat : 1;
            total += p.fullAdvance * times;
            count += times;
        }
        // Every joint between consecutive pieces overlaps by the minimum. For example, parts of
        // 10, 5 (an extender) and 10 with overlap 2 and repeat 3 give 10+15+10 = 35, minus 2×4
        // joints = 27.
        return total - overlap * Math.max(0, count - 1);
    }

    /** The fewest extender repeats that reach at least length (0 when the parts alone are enough; capped at 1000). */
    public int repeatsFor(float length) {
        int n = 0;
        // Counts up from zero, calling sizeFor each time. Each extra repeat adds the extenders'
        // advance minus the overlaps, so the size may never grow, and the cap of 1000 then ends
        // the loop.
        while (sizeFor(n) < length && n < 1000) {
            n++;
        }
        return n;
    }

    @Override
    public String toString() {
        return "GlyphAssemblyResult(overlap=" + overlap + ", italicsCorrection=" + italicsCorrection + ", parts=" + parts + ")";
    }
}
