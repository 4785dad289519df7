/*
 * Another name for FillRectCommand; its constructor forwards all four arguments unchanged.
 */
package unnamed;

/** A filled rectangle command under the name some files use; it is a {@link FillRectCommand}. */
public class DrawOp extends FillRectCommand {
    public DrawOp(Bounds rect, int color, float cornerRadius, int zIndex) {
        super(rect, color, cornerRadius, zIndex);
    }
}
