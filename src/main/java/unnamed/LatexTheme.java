/*
 * Abstract base for math themes that holds the colours and a font scale. Equality requires the
 * same runtime class, equal colours and an equal fontScale, so themes of different subclasses
 * never compare equal.
 */
package unnamed;

/**
 * How math is drawn: its colours and font scale (against the text size). FACTORY makes the default
 * theme for given colours.
 */
public abstract class LatexTheme {
    public static final LatexThemeFactory FACTORY = new LatexThemeFactory();

    public final LatexColors colors;
    public final float fontScale;

    protected LatexTheme(LatexColors colors, float fontScale) {
        this.colors = colors;
        this.fontScale = fontScale;
    }

    public final long textColor() {
        return colors.textColor;
    }

    public final long backgroundColor() {
        return colors.backgroundColor;
    }

    @Override
    public boolean equals(Object other) {
        // Float.compare is used instead of ==, so a NaN scale equals itself and 0.0 differs from
        // -0.0.
        return other != null && other.getClass() == getClass() && colors.equals(((LatexTheme) other).colors)
                && Float.compare(fontScale, ((LatexTheme) other).fontScale) == 0;
    }

    @Override
    public int hashCode() {
        // The hash uses the same two values as equals, so equal themes hash equally.
        return colors.hashCode() * 31 + Float.hashCode(fontScale);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(colors=" + colors + ", fontScale=" + fontScale + ")";
    }
}
