/*
 * Adds nothing to FillPathCommand; it only passes the path, colour and z order through.
 */
package unnamed;

/**
 * A filled path command under the name the ditaa renderer uses; it is a {@link FillPathCommand}.
 * The int form is (path, colour, z).
 */
public class PathFill extends FillPathCommand {
    public PathFill(PathShape path, int color, int zIndex) {
        super(path, color, zIndex);
    }
}
