/*
 * Immutable description of one laid-out line of inline content: a text style, its pixel width,
 * height and baseline, an integer alignment code and the line's items. Equality and hashing cover
 * all six fields, and toString renders the alignment through TextAlignFormat instead of printing
 * the raw integer.
 */
package unnamed;

import java.util.List;

public final class InlineFlowLine {
    public final TextStyleSpec textStyle;
    public final float lineWidthPx;
    public final float lineHeightPx;
    public final float baselinePx;
    public final int textAlign;
    public final List items;

    public InlineFlowLine(TextStyleSpec textStyle, float lineWidthPx, float lineHeightPx, float baselinePx, int textAlign, List items) {
        this.textStyle = textStyle;
        this.lineWidthPx = lineWidthPx;
        this.lineHeightPx = lineHeightPx;
        this.baselinePx = baselinePx;
        this.textAlign = textAlign;
        this.items = items;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof InlineFlowLine) {
                InlineFlowLine line = (InlineFlowLine)other;
                // The floats are compared with Float.compare, so NaN equals NaN and 0.0 differs
                // from -0.0, unlike with ==. The items are compared as lists, in order.
                if (this.textStyle.equals(line.textStyle) && Float.compare(this.lineWidthPx, line.lineWidthPx) == 0 && Float.compare(this.lineHeightPx, line.lineHeightPx) == 0 && Float.compare(this.baselinePx, line.baselinePx) == 0 && this.textAlign == line.textAlign && this.items.equals(line.items)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The fields are chained from textStyle outward with multiplier 31, and items is added
        // last without another multiplication.
        return FormatUtils.hashCombine(this.textAlign, MathUtils.hashCombine(this.baselinePx, MathUtils.hashCombine(this.lineHeightPx, MathUtils.hashCombine(this.lineWidthPx, this.textStyle.hashCode() * 31, 31), 31), 31), 31) + this.items.hashCode();
    }

    @Override
    public final String toString() {
        // The alignment is formatted first, so the string shows TextAlignFormat's text for the
        // code.
        String alignText = TextAlignFormat.format(this.textAlign);
        return "InlineFlowLine(textStyle=" + this.textStyle + ", lineWidthPx=" + this.lineWidthPx + ", lineHeightPx=" + this.lineHeightPx + ", baselinePx=" + this.baselinePx + ", textAlign=" + alignText + ", items=" + this.items + ")";
    }
}
