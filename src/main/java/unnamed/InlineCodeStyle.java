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

    @Override
    public String toString() {
        return "InlineCodeStyle(style=" + b + ", padding=" + f + ", background=" + ColorOps.describe(background) + ")";
    }
}
