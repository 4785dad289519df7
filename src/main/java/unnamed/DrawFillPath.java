/*
 * Gives FillPathCommand another name; the constructor forwards the path, colour and z unchanged.
 */
package unnamed;

/** A filled path command under the name some files use; it is a {@link FillPathCommand}. */
public class DrawFillPath extends FillPathCommand {
    public DrawFillPath(PathShape path, int color, int zIndex) {
        super(path, color, zIndex);
    }
}
