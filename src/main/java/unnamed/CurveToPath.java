/*
 * Gives CurveTo's cubic Bézier step another class name and adds no behavior.
 */
package unnamed;

/** A {@link CurveTo} (cubic Bézier step) under the name some files use. */
public class CurveToPath extends CurveTo {
    public CurveToPath(Point2 c1, Point2 c2, Point2 point) {
        super(c1, c2, point);
    }
}
