/*
 * An immutable value for one straight outline segment; endPoint builds a fresh Point2 on every
 * call.
 */
package unnamed;

/** A glyph outline step in font units (y up): a straight line to the point. */
public final class LineCommand implements PathCommand {
    public final float x;
    public final float y;

    public LineCommand(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public Point2 endPoint() {
        return new Point2(x, y);
    }

    @Override
    public boolean equals(Object o) {
        // Float.compare makes NaN equal NaN and tells 0.0 from -0.0, matching Float.hashCode so
        // equal commands hash alike.
        return o instanceof LineCommand && Float.compare(((LineCommand) o).x, x) == 0 && Float.compare(((LineCommand) o).y, y) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(x) * 31 + Float.hashCode(y);
    }

    @Override
    public String toString() {
        return "LineCommand(" + x + ", " + y + ")";
    }
}
