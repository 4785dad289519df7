/*
 * Stores four optional link styles, converting each to ww4, and hands the plain and pressed styles
 * on to LinkStyles.
 */
package unnamed;

/**
 * How a link looks (Compose's TextLinkStyles) under its short name; see {@link LinkStyles}. Fields:
 * a the style, b while focused, c while hovered, d while pressed (null: the plain style).
 */
public class xb5 extends LinkStyles {
    public final ww4 a;
    public final ww4 b;
    public final ww4 c;
    public final ww4 d;

    public xb5(TextSpanStyle style, TextSpanStyle focusedStyle, TextSpanStyle hoveredStyle, TextSpanStyle pressedStyle) {
        // The superclass receives only style and pressedStyle, plus 0, so the focused and hovered
        // styles live only in the fields b and c.
        super(style, pressedStyle, 0);
        this.a = asWw4(style);
        this.b = asWw4(focusedStyle);
        this.c = asWw4(hoveredStyle);
        this.d = asWw4(pressedStyle);
    }

    /** TextLinkStyles(style, focusedStyle) with Kotlin defaults: bit 1 of the mask leaves the focused style out. */
    public xb5(TextSpanStyle style, TextSpanStyle focusedStyle, int mask) {
        // When mask & 2 is set, focusedStyle becomes null; the hovered and pressed styles are
        // always null on this path.
        this(style, (mask & 2) != 0 ? null : focusedStyle, null, null);
    }

    private static ww4 asWw4(TextSpanStyle style) {
        // Null stays null and a ww4 is used as it is; any other style goes through ww4.of.
        return style == null ? null : style instanceof ww4 ? (ww4) style : ww4.of(style);
    }
}
