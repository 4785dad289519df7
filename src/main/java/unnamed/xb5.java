package unnamed;

/** How a link looks (Compose's TextLinkStyles) under its short name; see {@link LinkStyles}. */
public class xb5 extends LinkStyles {
    public xb5(TextSpanStyle style, TextSpanStyle pressedStyle, int mask) {
        super(style, pressedStyle, mask);
    }
}
