/*
 * Extends the node style with font and shadow settings and converts any style object to this type.
 */
package unnamed;

/**
 * A node style as the IR keeps it: an {@link ElementDecoration} that is also a NodeStyle and a
 * NodeDecoration. The 7-value form is a PlantUML per-kind style sheet entry (fill, stroke, text,
 * font size, font family, stroke width, bold); the font values are not copied onto nodes.
 */
public class ElementStyle extends NodeDecoration {
    public static final ElementStyle EMPTY = new ElementStyle(null, null, null, null);

    public final Float fontSize;
    public final String fontFamily;
    public final Boolean bold;
    public final Boolean shadow;
    public final Color labelColor;

    public ElementStyle(ColorValue fill, ColorValue stroke, Float strokeWidth, ColorValue textColor) {
        super(fill, stroke, strokeWidth, textColor);
        this.fontSize = null;
        this.fontFamily = null;
        this.bold = null;
        this.shadow = null;
        this.labelColor = null;
    }

    public ElementStyle(ColorValue fill, ColorValue stroke, ColorValue textColor, Float fontSize, String fontFamily,
            Float strokeWidth, Boolean bold) {
        // The seven-value order differs from the parent's, with text colour third and stroke width
        // sixth, so both are moved into place here.
        super(fill, stroke, strokeWidth, textColor);
        this.fontSize = fontSize;
        this.fontFamily = fontFamily;
        this.bold = bold;
        // The seventh setting is the kind's shadowing flag: the deployment drawing reads it as
        // bold, the component and deployment steps as shadow. (s4h)
        this.shadow = bold;
        // labelColor is null from both constructors.
        this.labelColor = null;
    }

    /** The style as an ElementStyle (null gives the empty style). */
    public static ElementStyle of(Object style) {
        // An existing ElementStyle comes back as the same instance, not a copy.
        if (style instanceof ElementStyle) {
            return (ElementStyle) style;
        }
        if (style instanceof ElementDecoration) {
            ElementDecoration d = (ElementDecoration) style;
            // A plain decoration is copied into a new ElementStyle with its four values; font and
            // shadow settings stay null.
            return new ElementStyle(d.fill, d.stroke, d.strokeWidth, d.text);
        }
        // Anything else, null included, gets the shared EMPTY instance, whose values are all null.
        return EMPTY;
    }
}
