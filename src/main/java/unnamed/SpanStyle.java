/*
 * Subclass that adds no behaviour. Both constructors pass straight to TextStyleSpec, with all ten
 * arguments, mask included, in the same order.
 */
package unnamed;

/**
 * A name some files give {@link TextStyleSpec} (a text style), with its 10-argument constructor.
 * Values made under this name are text styles.
 */
public class SpanStyle extends TextStyleSpec {
    public SpanStyle() {
    }

    public SpanStyle(long color, long fontSize, Object fontWeight, Object fontStyle, Object fontFamily, long letterSpacing,
            int textAlign, int textDirection, long lineHeight, int mask) {
        super(color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, textAlign, textDirection, lineHeight, mask);
    }
}
