/*
 * Keeps the size and colour of inline math as packed long values and turns them into a full text
 * style for measurement.
 */
package unnamed;

/**
 * How inline math is drawn in a paragraph: its font size (packed TextUnit, sp) and colour. Built
 * with Kotlin defaults: bit 0 of the mask leaves the size Unspecified, bit 1 the colour.
 */
public final class MathTextStyle {
    public final long fontSize;
    public final long color;

    /**
     * Mask bits override the passed values: mask 3 makes both Unspecified, mask 0 keeps both, and
     * mask 1 keeps only the colour.
     */
    public MathTextStyle(long fontSize, long color, int mask) {
        this.fontSize = (mask & 1) != 0 ? TextUnit.Unspecified : fontSize;
        this.color = (mask & 2) != 0 ? ColorOps.Unspecified : color;
    }

    /** The text style the math's text is drawn in. */
    public TextStyleSpec textStyle() {
        // Only the colour and font size are passed on; every other argument is left null or zero.
        return UiText.resolveStyle(null, color, fontSize, null, null, null, 0L, null, 0, 0L);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MathTextStyle && fontSize == ((MathTextStyle) o).fontSize && color == ((MathTextStyle) o).color;
    }

    @Override
    public int hashCode() {
        // Combines both packed longs with the usual 31 multiplier, agreeing with equals.
        return Long.hashCode(fontSize) * 31 + Long.hashCode(color);
    }

    @Override
    public String toString() {
        return "MathTextStyle(fontSize=" + TextUnit.describe(fontSize) + ", color=" + ColorOps.describe(color) + ")";
    }
}
