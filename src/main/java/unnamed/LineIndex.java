/*
 * Stores ascending line start offsets and finds the line of an offset by binary search.
 */
package unnamed;

/**
 * Where each line of a text starts (buildLineIndex), by kind: 4 the text with its line endings
 * made "\n". lineStarts[i] is the offset of line i.
 */
public final class LineIndex {
    public final int kind;
    public final String text;
    public final int[] lineStarts;

    public LineIndex(int kind, String text, int[] lineStarts) {
        this.kind = kind;
        this.text = text;
        this.lineStarts = lineStarts;
    }

    public int lineCount() {
        return lineStarts.length;
    }

    /** The line (from 0) that offset is on. */
    public int lineOf(int offset) {
        int found = java.util.Arrays.binarySearch(lineStarts, offset);
        return found >= 0 ? found : -found - 2;
    }
}
