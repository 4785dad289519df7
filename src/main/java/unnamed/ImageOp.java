/*
 * Adds no behaviour; the name, rectangle and z-index go straight to IconCommand.
 */
package unnamed;

/** An icon/image draw command under the name some files use; it is an {@link IconCommand}. */
public class ImageOp extends IconCommand {
    public ImageOp(String name, Bounds rect, int zIndex) {
        super(name, rect, zIndex);
    }
}
