/*
 * The same straight-line path step as LineTo, built under another type name.
 */
package unnamed;

/** A {@link LineTo} under the name the mindmap renderer uses. */
public class LineToPath extends LineTo {
    public LineToPath(Point2 point) {
        super(point);
    }
}
