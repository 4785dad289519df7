/*
 * Immutable pair of long colour values with value equality; toString formats each value through
 * Color.toText.
 */
package unnamed;

/** Colours of rendered math: text colour and background (Color.UNSET: none). */
public final class LatexColors {
    public final long textColor;
    public final long backgroundColor;

    public LatexColors(long textColor, long backgroundColor) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public boolean equals(Object other) {
        // Both longs must match exactly; instanceof is false for null, so equals(null) returns
        // false.
        return other instanceof LatexColors && ((LatexColors) other).textColor == textColor
                && ((LatexColors) other).backgroundColor == backgroundColor;
    }

    @Override
    public int hashCode() {
        // The two hashes are combined with the 31 multiplier, so equal pairs hash equally.
        return Long.hashCode(textColor) * 31 + Long.hashCode(backgroundColor);
    }

    @Override
    public String toString() {
        return "LatexColors(textColor=" + Color.toText(textColor) + ", backgroundColor=" + Color.toText(backgroundColor) + ")";
    }
}
