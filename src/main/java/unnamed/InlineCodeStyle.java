/*
 * Inline code style built either directly from a text style and padding, or from a theme, text
 * style spec and insets, which are converted before delegating to the first constructor.
 */
package unnamed;

/**
 * How inline code is drawn when it is measured as a placeholder: b the text style, f the padding
 * around the code (dp), the background and border colours and the shape.
 */
public final class InlineCodeStyle {
    public final nc5 b;
    public final PaddingValuesImpl f;
    public final long background;
    public final long borderColor;
    public final Object shape;

    public InlineCodeStyle(nc5 textStyle, PaddingValuesImpl padding, long background, long borderColor, Object shape) {
        this.b = textStyle;
        this.f = padding;
        this.background = background;
        this.borderColor = borderColor;
        this.shape = shape;
    }

    /** The code theme the style was made from (AppUtils2.inlineCodeStyle's form; null otherwise). */
    public SyntaxTheme theme;

    /**
     * AppUtils2.inlineCodeStyle's form (grab's constructor, kept by uh1): the padding is the insets
     * (left, top, right, bottom), the border colour that of {@code border}.
     */
    public InlineCodeStyle(SyntaxTheme theme, TextStyleSpec style, long background, Colors border,
            RoundedCornerShapeImpl shape, InsetsSpec insets) {
        // The insets go in as left, top, right, bottom, with the trailing true passed as is;
        // border.value becomes borderColor.
        this(style, new PaddingValuesImpl(insets.left, insets.top, insets.right, insets.bottom, true), background,
                border.value, shape);
        // theme is set after this(...) returns, because Java allows no statement before a
        // delegating call. With the other constructor, theme stays null.
        this.theme = theme;
    }

    @Override
    public String toString() {
        // borderColor, shape and theme are not printed; the background is printed through
        // ColorOps.describe.
        return "InlineCodeStyle(style=" + b + ", padding=" + f + ", background=" + ColorOps.describe(background) + ")";
    }
}
