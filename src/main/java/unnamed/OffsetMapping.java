/*
 * Records edits and answers map queries by walking the edits in order. Along the way it
 * accumulates the shift that earlier edits add to later positions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * How offsets of a text map into its transformed text (Compose's OffsetMappingCalculator): an
 * ordered list of edits (original range replaced by a transformed length); map(offset) gives the
 * transformed range (packed TextRange) the offset lands in.
 */
public class OffsetMapping {
    /**
     * Each entry is {start, end, newLength} in original coordinates, kept in call order. map stops
     * at the first edit that starts after the offset, so edits must be recorded by increasing
     * start.
     */
    final List<int[]> edits = new ArrayList<>();

    public OffsetMapping() {
    }

    /** Records that original [start, end) became newLength characters. */
    public void recordEdit(int start, int end, int newLength) {
        edits.add(new int[] {start, end, newLength});
    }

    /** The transformed range for offset (collapsed when outside every edit). */
    public long map(int offset, boolean fromTransformed) {
        int shift = 0;
        for (int[] edit : edits) {
            int start = edit[0] + shift;
            int end = edit[1] + shift;
            // The net length change; for example, replacing 2..5 (three characters) with one
            // character gives -2.
            int delta = edit[2] - (edit[1] - edit[0]);
            if (offset < edit[0]) {
                break;
            }
            // An offset inside an edit, or exactly at an insertion point (an empty original
            // range), yields the whole transformed replacement range.
            if (offset < edit[1] || (offset == edit[0] && edit[1] == edit[0])) {
                return SelectionRanges.pack(start, start + edit[2]);
            }
            shift += delta;
        }
        // Example: with the single edit {2, 5, 1} and offset 7, shift becomes -2 and the result is
        // the collapsed range 5..5.
        return SelectionRanges.pack(offset + shift, offset + shift);
    }
}
