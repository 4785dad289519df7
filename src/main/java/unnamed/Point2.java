/*
 * Immutable 2-D point of two floats with value equality.
 */
package unnamed;

public class Point2 {

    public static final Point2 ORIGIN = new Point2(0.0f, 0.0f);
    /** Same point as ORIGIN, under the name other files use. */
    public static final Point2 ZERO = ORIGIN;
    public final float x;
    public final float y;

    public Point2(float f10, float f11) {
        this.x = f10;
        this.y = f11;
    }

    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Point2)) {
            return false;
        }
        Point2 point = (Point2) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with hashCode's use of Float.hashCode.
        return Float.compare(this.x, point.x) == 0 && Float.compare(this.y, point.y) == 0;
    }

    @Override
    public final int hashCode() {
        // Equivalent to 31 * hash(x) + hash(y), so swapped coordinates usually hash differently.
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    @Override
    public final String toString() {
        return "Point(x=" + this.x + ", y=" + this.y + ")";
    }
}
