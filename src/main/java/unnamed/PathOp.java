/*
 * Passes both constructors unchanged to StrokePathCommand; one takes the colour as an int and the
 * other as any object.
 */
package unnamed;

/** A stroked path command under the name some files use; it is a {@link StrokePathCommand}. */
public class PathOp extends StrokePathCommand {
    public PathOp(PathShape path, StrokeStyle stroke, int color, int zIndex) {
        super(path, stroke, color, zIndex);
    }

    public PathOp(PathShape path, StrokeStyle stroke, Object color, int zIndex) {
        super(path, stroke, color, zIndex);
    }
}
