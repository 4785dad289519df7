/*
 * Holds one tag's style overrides as immutable values; each field may be null on its own, so a tag
 * can change only its border colour and keep the rest.
 */
package unnamed;

/**
 * A C4 element style (AddElementTag, UpdateElementStyle): colours that override an element's
 * style where set (null: keep), a shape (null: keep) and the legend text of the tag.
 */
public final class ElementTagStyle {
    public final ColorValue bgColor;
    public final ColorValue borderColor;
    public final ColorValue fontColor;
    public final ElementKind shapeType;
    public final String legendText;

    public ElementTagStyle(ColorValue bgColor, ColorValue borderColor, ColorValue fontColor, ElementKind shapeType, String legendText) {
        this.bgColor = bgColor;
        this.borderColor = borderColor;
        this.fontColor = fontColor;
        this.shapeType = shapeType;
        this.legendText = legendText;
    }
}
