/*
 * Exposes a style's span and paragraph parts and offers static copy helpers. Both helpers forward
 * every argument to TextStyleSpec.copy; copy only delegates to copyOf, so the two always give the
 * same result.
 */
package unnamed;

/**
 * A text style as the app's body text reads it (Compose's TextStyle: its span part and paragraph
 * part); every TextStyleSpec is one.
 */
public interface TextAppearance {
    TextSpanStyle getSpan();

    TextStyleSpec getParagraph();

    /** Compose's TextStyle.copy with its default mask (a set bit keeps base's value); see TextStyleSpec.copy. */
    static TextStyleSpec copyOf(TextAppearance base, long color, long fontSize, Object fontWeight, Object fontStyle,
            Object fontFamily, long letterSpacing, Object textDecoration, int textAlign, long lineHeight, Object lineHeightStyle,
            Object platformStyle, int mask) {
        // The cast requires base to be a TextStyleSpec; any other TextAppearance implementation
        // throws ClassCastException here.
        return TextStyleSpec.copy((TextStyleSpec) base, color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing,
                textDecoration, textAlign, lineHeight, lineHeightStyle, platformStyle, mask);
    }

    /** Same as {@link #copyOf} (scr). */
    static TextStyleSpec copy(TextAppearance base, long color, long fontSize, Object fontWeight, Object fontStyle,
            Object fontFamily, long letterSpacing, Object textDecoration, int textAlign, long lineHeight, Object lineHeightStyle,
            Object platformStyle, int mask) {
        // All eleven values, base and the mask pass through unchanged and in the same order.
        return copyOf(base, color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, textDecoration, textAlign,
                lineHeight, lineHeightStyle, platformStyle, mask);
    }
}
