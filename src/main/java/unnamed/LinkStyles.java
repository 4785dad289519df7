/*
 * Pairs a link's normal and pressed text styles; two instances are equal when both styles are
 * equal, with null matching null.
 */
package unnamed;

/** How a link looks (Compose's TextLinkStyles): its style and the style while pressed (null: the same). */
public class LinkStyles {
    public final TextSpanStyle style;
    public final TextSpanStyle pressedStyle;

    /** Compose's TextLinkStyles(style, ..., pressedStyle) with a default mask. */
    public LinkStyles(TextSpanStyle style, TextSpanStyle pressedStyle, int mask) {
        this.style = style;
        this.pressedStyle = pressedStyle;
    }

    @Override
    public boolean equals(Object o) {
        // Only the two styles take part; the mask argument is not stored, so it has no effect on
        // equality or hash.
        return o instanceof LinkStyles && java.util.Objects.equals(style, ((LinkStyles) o).style)
                && java.util.Objects.equals(pressedStyle, ((LinkStyles) o).pressedStyle);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(style, pressedStyle);
    }
}
