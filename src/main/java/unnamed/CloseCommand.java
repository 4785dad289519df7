/*
 * One shared, private-constructed instance ends a contour. endPoint is null because closing adds
 * no point of its own.
 */
package unnamed;

/** Closes the current glyph contour. */
public final class CloseCommand implements PathCommand {
    public static final CloseCommand INSTANCE = new CloseCommand();

    private CloseCommand() {
    }

    @Override
    public Point2 endPoint() {
        return null;
    }

    @Override
    public String toString() {
        return "CloseCommand";
    }
}
