/*
 * Lays text out into lines without real fonts, from width estimates per character. measure walks
 * the text one code point at a time, keeping the running line width and the last place the line
 * may break, and closes a line at a line feed or when the next character would pass the limit. It
 * then caps the number of lines, and the widest kept line gives the reported width. The result is
 * a TextLayoutInfo holding the line ranges, widths, line height and overflow flag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain text measuring (no fonts): a character is 0.55 of the font size wide (a wide East Asian
 * character or emoji 1.0), plus letter spacing; a line is the style's line height (default 1.2 of
 * the font size) tall. Text wraps at spaces (anywhere between wide characters) to the maximum
 * width when soft wrap is on, breaks at '\n', and keeps at most {@code maxLines} lines.
 */
public final class TextMeasure {
    public static final float DEFAULT_FONT_SIZE_SP = 14f;

    private TextMeasure() {
    }

    static boolean isWide(int cp) {
        return (cp >= 0x1100 && cp <= 0x115F) || (cp >= 0x2E80 && cp <= 0xA4CF) || (cp >= 0xAC00 && cp <= 0xD7A3)
                || (cp >= 0xF900 && cp <= 0xFAFF) || (cp >= 0xFE30 && cp <= 0xFE4F) || (cp >= 0xFF00 && cp <= 0xFF60)
                || (cp >= 0xFFE0 && cp <= 0xFFE6) || (cp >= 0x1F300 && cp <= 0x1FAFF) || (cp >= 0x20000 && cp <= 0x3FFFD);
    }

    /** Font size in pixels of a style (14 sp when unset). */
    public static float fontSizePx(TextStyleSpec style, Density density) {
        long fs = style != null ? style.spanStyle.fontSize : TextUnit.Unspecified;
        // Only an sp font size is used; an em or unspecified size falls back to 14 sp, then
        // density converts it to pixels.
        float sp = TextUnit.isSp(fs) ? TextUnit.valueOf(fs) : DEFAULT_FONT_SIZE_SP;
        return density.toPx(TextUnit.sp(sp));
    }

    /**
     * Gives NaN for a unit that is neither sp nor em, so callers can substitute their own default;
     * em scales the font's pixel size, so 0.1 em at 20 px is 2 px.
     */
    private static float unitPx(long unit, float fontPx, Density density) {
        if (TextUnit.isSp(unit)) {
            return density.toPx(unit);
        }
        if (TextUnit.isEm(unit)) {
            return TextUnit.valueOf(unit) * fontPx;
        }
        return Float.NaN;
    }

    public static TextLayoutInfo measure(String text, TextStyleSpec style, Density density, int maxWidth, boolean softWrap,
            int maxLines) {
        float fontPx = fontSizePx(style, density);
        float letter = style != null ? unitPx(style.spanStyle.letterSpacing, fontPx, density) : Float.NaN;
        if (Float.isNaN(letter)) {
            letter = 0f;
        }
        float lh = style != null ? unitPx(style.lineHeight, fontPx, density) : Float.NaN;
        // Without a usable line height a 16 px font gets 19.2 px lines.
        float lineHeight = Float.isNaN(lh) ? fontPx * 1.2f : lh;
        // Without soft wrap, or with an infinite maximum width, nothing wraps and only line feeds
        // end lines.
        float limit = softWrap && maxWidth != Constraints.Infinity ? maxWidth : Float.MAX_VALUE;
        List<int[]> lines = new ArrayList<>();
        List<Float> widths = new ArrayList<>();
        int lineStart = 0;
        float width = 0f;
        // lastBreak is where the current line may end at its latest break opportunity (-1 when
        // none), and widthAtBreak is the line's width up to that point.
        int lastBreak = -1;
        float widthAtBreak = 0f;
        int i = 0;
        int n = text.length();
        while (i < n) {
            int cp = text.codePointAt(i);
            int len = Character.charCount(cp);
            // A line feed ends the line, falls outside both line ranges, and clears the break
            // opportunity.
            if (cp == '\n') {
                lines.add(new int[] {lineStart, i});
                widths.add(width);
                i += len;
                lineStart = i;
                width = 0f;
                lastBreak = -1;
                continue;
            }
            boolean wide = isWide(cp);
            float w = fontPx * (wide ? 1f : 0.55f) + letter;
            // Requiring i > lineStart puts at least one character on every line, so a character
            // wider than the limit stands alone.
            if (width + w > limit && i > lineStart) {
                int end;
                // A space that would pass the limit ends the line and is dropped, and the next
                // line starts after it.
                if (cp == ' ') {
                    end = i;
                    lines.add(new int[] {lineStart, end});
                    widths.add(width);
                    i += len;
                    lineStart = i;
                    width = 0f;
                    lastBreak = -1;
                    continue;
                }
                // With a 10 px font (5.5 px per character) and a 30 px limit, "ab cdef" breaks at
                // the space: line [0,2) 11 px wide, then the width of "cd" is counted again for
                // the new line, and "cdef" fits at 22 px.
                if (lastBreak >= lineStart && !wide) {
                    // A space that starts the line (a run's leading space) ends it, kept on it.
                    end = Math.max(lastBreak, lineStart + 1);
                    lines.add(new int[] {lineStart, end});
                    widths.add(widthAtBreak);
                    lineStart = end;
                    while (lineStart < n && text.charAt(lineStart) == ' ') {
                        lineStart++;
                    }
                    width = 0f;
                    for (int k = lineStart; k < i; ) {
                        int c2 = text.codePointAt(k);
                        width += fontPx * (isWide(c2) ? 1f : 0.55f) + letter;
                        k += Character.charCount(c2);
                    }
                } else {
                    lines.add(new int[] {lineStart, i});
                    widths.add(width);
                    lineStart = i;
                    width = 0f;
                }
                lastBreak = -1;
            }
            if (cp == ' ' || wide) {
                // A space is a break point before itself with the width before it; a wide
                // character is a break point after itself with its width included.
                lastBreak = cp == ' ' ? i : i + len;
                widthAtBreak = cp == ' ' ? width : width + w;
            }
            width += w;
            i += len;
        }
        // The last line is always added, so "" gives one empty line [0,0), and a trailing line
        // feed gives an empty last line.
        lines.add(new int[] {lineStart, n});
        widths.add(width);
        boolean overflow = false;
        // A maxLines of zero or less means no cap.
        int max = maxLines > 0 ? maxLines : Integer.MAX_VALUE;
        if (lines.size() > max) {
            overflow = true;
            // Lines past the cap are dropped from the end, together with their widths.
            while (lines.size() > max) {
                lines.remove(lines.size() - 1);
                widths.remove(widths.size() - 1);
            }
        }
        int count = lines.size();
        int[] starts = new int[count];
        int[] ends = new int[count];
        float[] ws = new float[count];
        float maxLine = 0f;
        for (int k = 0; k < count; k++) {
            starts[k] = lines.get(k)[0];
            ends[k] = lines.get(k)[1];
            ws[k] = widths.get(k);
            maxLine = Math.max(maxLine, ws[k]);
        }
        // A line can still be wider than the limit when a single character is wider than it.
        if (maxLine > limit) {
            overflow = true;
        }
        // The width is the widest line capped at the limit and rounded up, e.g. lines of 22 and 11
        // px under a 30 px limit give 22; with no limit it is the widest line.
        int w = (int) Math.ceil(Math.min(maxLine, limit == Float.MAX_VALUE ? maxLine : limit));
        // The height counts every kept line, so 3 lines of 19.2 px give 57.6, rounded up to 58.
        int h = (int) Math.ceil(count * lineHeight);
        return new TextLayoutInfo(text, starts, ends, ws, lineHeight, w, h, overflow, fontPx);
    }
}
