/*
 * Adds a Dp width to StrokeRectCommand, taken from the stroke or, when the stroke is null, from
 * StrokeStyle.DEFAULT.
 */
package unnamed;

/** A rectangle outline command under the name some files use; it is a {@link StrokeRectCommand}. */
public class LineElement extends StrokeRectCommand {
    /** The stroke width (a hit index of the drawing widens the outline by it). (s4g) */
    public final Dp width;

    public LineElement(Bounds rect, StrokeStyle stroke, int color, float cornerRadius, int zIndex) {
        super(rect, stroke, color, cornerRadius, zIndex);
        this.width = new Dp(stroke != null ? stroke.width : StrokeStyle.DEFAULT.width);
    }

    public LineElement(Bounds rect, StrokeStyle stroke, Object color, float cornerRadius, int zIndex) {
        // The color object goes through DrawColors.argb before the superclass sees it; otherwise
        // this matches the int-color constructor.
        super(rect, stroke, DrawColors.argb(color), cornerRadius, zIndex);
        this.width = new Dp(stroke != null ? stroke.width : StrokeStyle.DEFAULT.width);
    }
}
