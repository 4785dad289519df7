/*
 * A stroked path command that also records its stroke width as a Dp.
 */
package unnamed;

/** A stroked path command under the name some files use; it is a {@link StrokePathCommand}. */
public class ArrowPathShape extends StrokePathCommand {
    /** The stroke width (a hit index of the drawing widens the path's bounds by it). (s4g) */
    public final Dp width;

    public ArrowPathShape(PathShape path, StrokeStyle stroke, int color, int zIndex) {
        super(path, stroke, color, zIndex);
        // A null stroke falls back to StrokeStyle.DEFAULT's width, so width is always set.
        this.width = new Dp(stroke != null ? stroke.width : StrokeStyle.DEFAULT.width);
    }

    /**
     * This overload differs only in taking the colour as an Object; width is derived the same way.
     */
    public ArrowPathShape(PathShape path, StrokeStyle stroke, Object color, int zIndex) {
        super(path, stroke, color, zIndex);
        this.width = new Dp(stroke != null ? stroke.width : StrokeStyle.DEFAULT.width);
    }
}
