/*
 * Positions a menu vertically against an anchor. The menu's top is the anchor top, plus the anchor
 * alignment's offset within the anchor height, minus the menu alignment's offset within n2, plus a
 * fixed offset. Equality, hashing and toString cover the two alignments and the offset.
 */
package unnamed;

// 垂直放置
public final class VerticalPlacement implements MenuVerticalPosition {
    public final VerticalBias anchorAlignment;

    public final VerticalBias menuAlignment;

    public final int offset;

    public VerticalPlacement(final VerticalBias menuAlignment, final VerticalBias anchorAlignment, final int offset) {
        this.menuAlignment = menuAlignment;
        this.anchorAlignment = anchorAlignment;
        this.offset = offset;
    }

    @Override
    public final int calculateOffset(final Measurement measurement, final long n, final int n2) {
        final int height = measurement.getHeight();
        // n is not read. For example, anchor top 100 with an anchor alignment giving 20, a menu
        // alignment giving 30 for n2, and offset 8 yields 20 + 100 - 30 + 8 = 98.
        return this.anchorAlignment.offset(0, height) + measurement.top - this.menuAlignment.offset(0, n2) + this.offset;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof VerticalPlacement) {
                final VerticalPlacement verticalPlacement = (VerticalPlacement) o;
                if (this.menuAlignment.equals(verticalPlacement.menuAlignment)
                        && this.anchorAlignment.equals(verticalPlacement.anchorAlignment)
                        && this.offset == verticalPlacement.offset) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes both alignment biases and the offset so that equal placements hash alike, matching
        // equals.
        return Integer.hashCode(this.offset) + FormatTemplates.combine(this.anchorAlignment.bias, Float.hashCode(this.menuAlignment.bias) * 31, 31);
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("Vertical(menuAlignment=");
        builder.append(this.menuAlignment);
        builder.append(", anchorAlignment=");
        builder.append(this.anchorAlignment);
        builder.append(", offset=");
        return FormatTemplates.appendField(builder, this.offset, ')');
    }
}
