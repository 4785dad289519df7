/*
 * Answers caret and direction questions from a TextLayoutInfo that holds only per-line starts,
 * ends and widths. e places the caret by spreading a line's width evenly over its characters and
 * mirrors it for right-to-left paragraphs. Both e and a depend on i, which finds a paragraph's
 * direction from its first strong character. strongDirection is the classifier they share.
 */
package unnamed;

/**
 * A text layout result under its short name (Compose's TextLayoutResult; {@link TextLayoutResult}
 * is one): b the line layout, c the packed size, e(offset, usePrimaryDirection) the caret x,
 * a(offset) the direction of the character run at offset, i(offset) the paragraph direction there.
 * The layout has no glyph positions: characters of a line share its width evenly.
 */
public abstract class rb5 {
    /** The line layout. */
    public abstract TextLayoutInfo getB();

    /** The packed size (width in the high 32 bits, height in the low). */
    public abstract long getC();

    /**
     * The x of the caret before the character at offset. A right-to-left paragraph's lines are
     * right-aligned and run from their right edge. The layout keeps one direction per line, so
     * the primary and secondary positions are the same.
     */
    public float e(int offset, boolean usePrimaryDirection) {
        TextLayoutInfo layout = getB();
        if (layout.getLineCount() == 0) {
            return 0f;
        }
        int line = layout.getLineForOffset(offset);
        int start = layout.lineStarts[line];
        int end = layout.lineEnds[line];
        float lineWidth = layout.lineWidths[line];
        int count = end - start;
        // The offset is clamped into the line, so an offset past its end lands at the full line
        // width. For a line from 0 to 10 that is 100 wide, offset 3 gives 100 × 3 / 10 = 30, and
        // an empty line gives 0.
        float advance = count <= 0 ? 0f : lineWidth * Math.max(0, Math.min(offset - start, count)) / count;
        if (i(offset) == LayoutDirection.Rtl) {
            // Right-to-left measures back from the layout's full width, so the same offset 3 in a
            // 120 wide layout gives 120 − 30 = 90.
            return layout.width - advance;
        }
        return advance;
    }

    /** The direction of the run holding the character at offset: its own strong direction, else the paragraph's. */
    public LayoutDirection a(int offset) {
        String text = getB().text;
        // Out-of-range offsets and neutral characters such as digits, spaces and punctuation fall
        // back to the paragraph direction.
        if (offset >= 0 && offset < text.length()) {
            LayoutDirection own = strongDirection(text.charAt(offset));
            if (own != null) {
                return own;
            }
        }
        return i(offset);
    }

    /** The direction of the paragraph (text between line breaks) holding offset: that of its first strong character, else Ltr. */
    public LayoutDirection i(int offset) {
        String text = getB().text;
        int at = Math.max(0, Math.min(offset, text.length()));
        // When at is 0, lastIndexOf gets −1 and returns −1, so the paragraph starts at 0. An
        // offset on a '\n' belongs to the paragraph before it, since the backward search starts at
        // at − 1.
        int start = text.lastIndexOf('\n', at - 1) + 1;
        int end = text.indexOf('\n', at);
        if (end < 0) {
            end = text.length();
        }
        for (int k = start; k < end; k++) {
            LayoutDirection direction = strongDirection(text.charAt(k));
            if (direction != null) {
                return direction;
            }
        }
        return LayoutDirection.Ltr;
    }

    private static LayoutDirection strongDirection(char c) {
        // Only L, R and AL count as strong; numbers, embedding and override marks give null.
        switch (Character.getDirectionality(c)) {
            case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                return LayoutDirection.Ltr;
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                return LayoutDirection.Rtl;
            default:
                return null;
        }
    }
}
