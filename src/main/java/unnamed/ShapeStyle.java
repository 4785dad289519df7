/*
 * Holds one element kind's skin overrides. Every field is a reference type, so null can mean
 * unset, and the constructor stores each value as given with no defaults, leaving any fallback to
 * whoever reads it.
 */
package unnamed;

/**
 * One element kind's skin settings in a PlantUML use case diagram (actor, usecase, note,
 * rectangle, package): each null when unset, so the element's own value or the theme applies.
 */
public class ShapeStyle {
    public final ColorValue fill;
    public final ColorValue stroke;
    public final ColorValue text;
    public final Float fontSize;
    public final String fontName;
    public final Float lineThickness;
    public final Boolean shadowing;

    public ShapeStyle(ColorValue fill, ColorValue stroke, ColorValue text, Float fontSize, String fontName, Float lineThickness,
            Boolean shadowing) {
        this.fill = fill;
        this.stroke = stroke;
        this.text = text;
        this.fontSize = fontSize;
        this.fontName = fontName;
        this.lineThickness = lineThickness;
        this.shadowing = shadowing;
    }
}
