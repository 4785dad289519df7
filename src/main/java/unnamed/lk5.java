/*
 * Holds fifteen public TextStyleSpec fields. A subclass fills them once through setStyles, and
 * readers then use the fields directly.
 */
package unnamed;

/**
 * Material 3's Typography under its short name: the 15 styles in Material's order, a =
 * displayLarge, b displayMedium, c displaySmall, d headlineLarge, e headlineMedium, f headlineSmall,
 * g titleLarge, h titleMedium, i titleSmall, j bodyLarge, k bodyMedium, l bodySmall, m labelLarge,
 * n labelMedium, o labelSmall. {@link TypeScale} (the descriptive name) extends it and fills these
 * with its own styles, so the current typography ({@code nk5.a} = {@code TypographyLocals.typography})
 * reads under both names.
 */
public abstract class lk5 extends TextColors {
    public TextStyleSpec a, b, c, d, e, f, g, h, i, j, k, l, m, n, o;

    protected lk5() {
    }

    /** Sets the 15 styles, in Material's order (displayLarge first, labelSmall last). */
    protected final void setStyles(TextStyleSpec... styles) {
        // Styles are assigned by position 0 to 14, so the array must hold at least 15 in
        // Material's order. Fewer throw ArrayIndexOutOfBoundsException, and extra ones are
        // ignored.
        a = styles[0];
        b = styles[1];
        c = styles[2];
        d = styles[3];
        e = styles[4];
        f = styles[5];
        g = styles[6];
        h = styles[7];
        i = styles[8];
        j = styles[9];
        k = styles[10];
        l = styles[11];
        m = styles[12];
        n = styles[13];
        o = styles[14];
    }
}
