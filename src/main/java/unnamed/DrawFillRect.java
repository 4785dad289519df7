/*
 * Gives FillRectCommand another name; the constructor forwards the rectangle, colour, corner
 * radius and z unchanged.
 */
package unnamed;

/** A filled rectangle command under the name some files use; it is a {@link FillRectCommand}. */
public class DrawFillRect extends FillRectCommand {
    public DrawFillRect(Bounds rect, int color, float cornerRadius, int zIndex) {
        super(rect, color, cornerRadius, zIndex);
    }
}
