/*
 * Carries one element kind's fill, stroke and text colours, font, line thickness and shadowing by
 * passing them unchanged to ShapeStyle's constructor.
 */
package unnamed;

/** One element kind's skin settings in a PlantUML object diagram: a {@link ShapeStyle} under the object files' name. */
public final class ObjectStyle extends ShapeStyle {
    public ObjectStyle(ColorValue fill, ColorValue stroke, ColorValue text, Float fontSize, String fontName, Float lineThickness,
            Boolean shadowing) {
        super(fill, stroke, text, fontSize, fontName, lineThickness, shadowing);
    }
}
