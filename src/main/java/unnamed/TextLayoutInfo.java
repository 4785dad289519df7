/*
 * Stores a measured text as parallel per-line arrays and answers line and size queries from them.
 */
package unnamed;

import java.util.List;

/**
 * The plain layout of a text (Compose's TextLayoutResult, measured without glyphs): the lines as
 * ranges of the text with their widths, line height, the size, and whether text was cut.
 */
public final class TextLayoutInfo {
    public final String text;
    /**
     * lineStarts, lineEnds and lineWidths have one entry per line; ends are exclusive, and a line
     * break character falls outside both neighbouring lines.
     */
    public final int[] lineStarts;
    public final int[] lineEnds;
    public final float[] lineWidths;
    public final float lineHeight;
    public final int width;
    public final int height;
    public final boolean didOverflow;
    public final float fontSizePx;

    public TextLayoutInfo(String text, int[] lineStarts, int[] lineEnds, float[] lineWidths, float lineHeight, int width,
            int height, boolean didOverflow, float fontSizePx) {
        this.text = text;
        this.lineStarts = lineStarts;
        this.lineEnds = lineEnds;
        this.lineWidths = lineWidths;
        this.lineHeight = lineHeight;
        this.width = width;
        this.height = height;
        this.didOverflow = didOverflow;
        this.fontSizePx = fontSizePx;
    }

    public int getLineCount() {
        return lineStarts.length;
    }

    public String lineText(int line) {
        return text.substring(lineStarts[line], lineEnds[line]);
    }

    /** Packed IntSize. */
    public long getSize() {
        // The width goes in the packed value's high half and the height in its low half.
        return IntSizes.pack(width, height);
    }

    public float getLineTop(int line) {
        return line * lineHeight;
    }

    public float getLineBottom(int line) {
        return (line + 1) * lineHeight;
    }

    public int getLineForOffset(int offset) {
        for (int i = 0; i < lineStarts.length; i++) {
            // An offset belongs to the first line it lies before the end of, so an offset equal to
            // a line's end goes to the next line, and an offset past the text falls on the last
            // line.
            if (offset < lineEnds[i] || i == lineStarts.length - 1) {
                return i;
            }
        }
        // Reached only when there are no lines.
        return 0;
    }

    public boolean getHasVisualOverflow() {
        return didOverflow;
    }

    /**
     * Builds a new list of each line's text, in order, on every call.
     */
    public List<String> lines() {
        java.util.ArrayList<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < lineStarts.length; i++) {
            out.add(lineText(i));
        }
        return out;
    }

    // Short names (UtilityHelpers.packCaretPosition reads the layout as Compose's MultiParagraph). (uh3)

    /** getLineForOffset. */
    public int d(int offset) {
        return getLineForOffset(offset);
    }

    /** The line count (f). */
    public int getF() {
        return getLineCount();
    }

    /** getLineBottom. */
    public float b(int line) {
        return getLineBottom(line);
    }
}
