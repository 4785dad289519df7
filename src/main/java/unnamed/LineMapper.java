/*
 * Reads one row of a character grid between two column bounds, both excluded.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Ditaa box text (kind 2): row index -> the row's text strictly between the box's side borders (blank where the row is short). */
public final class LineMapper implements Function1 {
    public final DitaaParser parser;
    public final int left;
    public final int right;
    public final int kind;

    public LineMapper(DitaaParser parser, int left, int right, int kind) {
        this.parser = parser;
        this.left = left;
        this.right = right;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object row) {
        int y = ((Number) row).intValue();
        StringBuilder out = new StringBuilder();
        // left 2 and right 6 read columns 3, 4 and 5; a right of at most left + 1 gives "". row
        // must be a Number.
        for (int x = this.left + 1; x < this.right; x++) {
            out.append(this.parser.charAt(x, y));
        }
        return out.toString();
    }
}
