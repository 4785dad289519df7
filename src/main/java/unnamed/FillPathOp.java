/*
 * Adds nothing: the constructor passes all three arguments straight to FillPathCommand.
 */
package unnamed;

/** A filled path command under the name some files use; it is a {@link FillPathCommand}. */
public class FillPathOp extends FillPathCommand {
    public FillPathOp(PathShape path, int color, int zIndex) {
        super(path, color, zIndex);
    }
}
