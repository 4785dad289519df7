/*
 * Splits the text eagerly in the constructor into parallel arrays of line start offsets and line
 * texts, which the getters then index.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Markdown source split into lines at '\n' (a trailing '\r' is dropped from each line). A text
 * ending in a newline has a last, empty line. lineOffsets[i] is the offset where line i starts.
 */
public class LineSource {
    public final String text;
    public final int[] lineOffsets;
    public final String[] lineTexts;

    public LineSource(String text) {
        this.text = text == null ? "" : text;
        ArrayList<Integer> starts = new ArrayList<>();
        ArrayList<String> parts = new ArrayList<>();
        int start = 0;
        String s = this.text;
        // Running i up to the length inclusive always closes a final line, so even "" gives one
        // empty line at offset 0.
        for (int i = 0; i <= s.length(); i++) {
            if (i == s.length() || s.charAt(i) == '\n') {
                int end = i;
                // A '\r' is dropped only right before the break or the text end, and end > start
                // keeps empty lines intact. For "a\r\nb\n" the lines are "a" at 0, "b" at 3 and ""
                // at 5.
                if (end > start && s.charAt(end - 1) == '\r') {
                    end--;
                }
                starts.add(start);
                parts.add(s.substring(start, end));
                start = i + 1;
            }
        }
        this.lineOffsets = new int[starts.size()];
        for (int i = 0; i < lineOffsets.length; i++) {
            lineOffsets[i] = starts.get(i);
        }
        this.lineTexts = parts.toArray(new String[0]);
    }

    public final int lineCount() {
        return lineOffsets.length;
    }

    /** Line i without its line break, or "" past the end. */
    public final String getLine(int i) {
        // Out-of-range indexes are not clamped here, unlike in getLineStart and getLineEnd.
        return i >= 0 && i < lineTexts.length ? lineTexts[i] : "";
    }

    /** Offset of the first character of line i (clamped to the text). */
    public final int getLineStart(int i) {
        if (lineOffsets.length == 0) {
            return 0;
        }
        return lineOffsets[Math.max(0, Math.min(i, lineOffsets.length - 1))];
    }

    /** Offset just past the last character of line i (before its line break). */
    public final int getLineEnd(int i) {
        if (lineOffsets.length == 0) {
            return 0;
        }
        int k = Math.max(0, Math.min(i, lineOffsets.length - 1));
        return lineOffsets[k] + lineTexts[k].length();
    }
}
