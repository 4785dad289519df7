/*
 * Stores one cubic curve step as six raw float coordinates, compared and hashed by value.
 */
package unnamed;

/** A glyph outline step in font units (y up): a cubic Bézier through two control points to (x3, y3). */
public final class CubicCommand implements PathCommand {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;
    public final float x3;
    public final float y3;

    public CubicCommand(float x1, float y1, float x2, float y2, float x3, float y3) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.x3 = x3;
        this.y3 = y3;
    }

    @Override
    public Point2 endPoint() {
        // Builds a new Point2 on each call from the final point only; the control points play no
        // part.
        return new Point2(x3, y3);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CubicCommand)) {
            return false;
        }
        CubicCommand c = (CubicCommand) o;
        // Compares all six values with exact float equality and no tolerance.
        return c.x1 == x1 && c.y1 == y1 && c.x2 == x2 && c.y2 == y2 && c.x3 == x3 && c.y3 == y3;
    }

    @Override
    public int hashCode() {
        // Hashes the same six values in field order.
        return java.util.Arrays.hashCode(new float[]{x1, y1, x2, y2, x3, y3});
    }

    @Override
    public String toString() {
        return "CubicCommand(" + x1 + ", " + y1 + ", " + x2 + ", " + y2 + ", " + x3 + ", " + y3 + ")";
    }
}
