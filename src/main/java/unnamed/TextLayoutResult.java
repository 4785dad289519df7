/*
 * Derives baselines, line bounds and an overflow flag from a measured line layout, for code that
 * reads the result through its getters or the short names.
 */
package unnamed;

/**
 * The result of measuring one piece of text with {@link InsetsState} (Compose's
 * TextLayoutResult, as the inline flow layout reads it): the packed size (width in the high 32
 * bits, height in the low), the first baseline from the top, the line count and line ends, and
 * whether the text was cut (maxLines or the width constraint). {@code layout} holds the lines.
 */
public final class TextLayoutResult extends rb5 {
    public final TextLayoutInfo layout;
    public final long size;
    public final float firstBaseline;
    public final float lastBaseline;
    public final int lineCount;
    private final boolean overflow;

    public TextLayoutResult(TextLayoutInfo layout, float fontSizePx, boolean widthOverflow) {
        this.layout = layout;
        this.size = layout.getSize();
        this.lineCount = layout.getLineCount();
        // The ascent of the font is taken as 0.8 of its size; the line's extra leading is split
        // evenly above and below the glyphs.
        float ascent = fontSizePx * 0.8f;
        // With a 20 px font and 24 px lines, the ascent is 16, the leading 2 and the first
        // baseline 18; a line height below the font size gives no leading, not a negative one.
        float leading = Math.max(0f, (layout.lineHeight - fontSizePx) / 2f);
        this.firstBaseline = leading + ascent;
        // The last baseline is one line height per extra line below the first, e.g. 2 × 24 + 18 =
        // 66 for three lines; zero lines gives the first baseline.
        this.lastBaseline = Math.max(0, lineCount - 1) * layout.lineHeight + leading + ascent;
        // Overflow is set when the layout dropped lines or cut width, or when the caller reports a
        // width overflow.
        this.overflow = layout.didOverflow || widthOverflow;
    }

    public long getSize() {
        return size;
    }

    /** The line layout under its short name (b). (uh3) */
    @Override
    public TextLayoutInfo getB() {
        return layout;
    }

    /** The packed size under its short name (c). (uh2) */
    @Override
    public long getC() {
        return size;
    }

    public float getFirstBaseline() {
        return firstBaseline;
    }

    public float getLastBaseline() {
        return lastBaseline;
    }

    public int getLineCount() {
        return lineCount;
    }

    /** Offset after the last character of the line (visibleEnd is ignored: no ellipsis here). */
    public int getLineEnd(int line, boolean visibleEnd) {
        if (lineCount == 0) {
            return 0;
        }
        int index = Math.max(0, Math.min(line, lineCount - 1));
        return layout.lineEnds[index];
    }

    public int getLineStart(int line) {
        if (lineCount == 0) {
            return 0;
        }
        return layout.lineStarts[Math.max(0, Math.min(line, lineCount - 1))];
    }

    /** True when lines were dropped (maxLines) or a line is wider than the width constraint. */
    public boolean getHasVisualOverflow() {
        return overflow;
    }

    @Override
    public String toString() {
        // The high half of the packed size is printed as the width and the low half as the height.
        return "TextLayoutResult(size=" + (size >> 32) + "x" + (int) (size & 0xffffffffL) + ", lines=" + lineCount + ", baseline=" + firstBaseline + ")";
    }
}
