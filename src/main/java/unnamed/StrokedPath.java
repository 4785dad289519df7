/*
 * Adds only constructors, which pass path, stroke, colour and z-order straight to
 * StrokePathCommand, so both names build the same command.
 */
package unnamed;

/** A stroked path command under the name some files use; it is a {@link StrokePathCommand}. */
public class StrokedPath extends StrokePathCommand {
    public StrokedPath(PathShape path, StrokeStyle stroke, int color, int zIndex) {
        super(path, stroke, color, zIndex);
    }

    public StrokedPath(PathShape path, StrokeStyle stroke, Object color, int zIndex) {
        super(path, stroke, color, zIndex);
    }
}
