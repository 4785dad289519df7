/*
 * Forwards rectangle, stroke, colour, corner radius and z-order to StrokeRectCommand. The
 * Object-colour form first converts the colour to an ARGB int.
 */
package unnamed;

/** A rectangle outline command under the name some files use; it is a {@link StrokeRectCommand}. */
public class StrokedRect extends StrokeRectCommand {
    public StrokedRect(Bounds rect, StrokeStyle stroke, int color, float cornerRadius, int zIndex) {
        super(rect, stroke, color, cornerRadius, zIndex);
    }

    public StrokedRect(Bounds rect, StrokeStyle stroke, Object color, float cornerRadius, int zIndex) {
        // DrawColors.argb turns the loose colour value into the int the superclass constructor
        // takes.
        super(rect, stroke, DrawColors.argb(color), cornerRadius, zIndex);
    }
}
