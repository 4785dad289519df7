/*
 * Holds one relationship tag's style values as immutable public fields, any of which may be null.
 * The plain constructor stores all seven as given; the mask constructor nulls the selected ones
 * first, then delegates to it.
 */
package unnamed;

import java.util.List;

/**
 * A C4 relationship style (AddRelTag, UpdateRelStyle): line colour, label colour, line width and
 * dash pattern that override a relation's style where set, the label offset (UpdateRelStyle
 * offsetX/offsetY) and the legend text of the tag. The mask constructor leaves a value null where
 * its bit is set (1 lineColor, 2 textColor, 4 lineWidth, 8 dashes, 16 offsetX, 32 offsetY, 64
 * legendText).
 */
public final class RelTagStyle {
    public final ColorValue lineColor;
    public final ColorValue textColor;
    public final Float lineWidth;
    public final List dashes;
    public final Float offsetX;
    public final Float offsetY;
    public final String legendText;

    public RelTagStyle(ColorValue lineColor, ColorValue textColor, Float lineWidth, List dashes, Float offsetX, Float offsetY,
            String legendText) {
        this.lineColor = lineColor;
        this.textColor = textColor;
        this.lineWidth = lineWidth;
        this.dashes = dashes;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.legendText = legendText;
    }

    public RelTagStyle(ColorValue lineColor, ColorValue textColor, Float lineWidth, List dashes, Float offsetX, Float offsetY,
            String legendText, int mask) {
        // Each argument is kept unless its bit is set in mask. For example, mask 5 (1 + 4) makes
        // lineColor and lineWidth null and keeps the other five, and mask 0 keeps all seven. Bits
        // above 64 are never tested.
        this((mask & 1) != 0 ? null : lineColor, (mask & 2) != 0 ? null : textColor, (mask & 4) != 0 ? null : lineWidth,
                (mask & 8) != 0 ? null : dashes, (mask & 16) != 0 ? null : offsetX, (mask & 32) != 0 ? null : offsetY,
                (mask & 64) != 0 ? null : legendText);
    }
}
