/*
 * Stateless helpers for numbers and boxes: rounding clamped to int range, growing a Bounds, and
 * finding the box around points or path segments.
 */
package unnamed;

import java.util.List;

/** Geometry helpers. */
public final class Geometry {
    private Geometry() {
    }

    /** value rounded to the nearest int (Kotlin's roundToInt; NaN is refused). */
    public static int toInt(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Math.round returns a long that is clamped into int range: 2.5 gives 3, -2.5 gives -2,
        // and 1e10 or positive infinity give Integer.MAX_VALUE.
        return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, Math.round(value)));
    }

    /** bounds grown by dx on the left and right and dy on the top and bottom. */
    public static Bounds inflate(Bounds bounds, float dx, float dy) {
        // A negative dx or dy shrinks the box instead of growing it.
        return Bounds.fromLTRB(bounds.left() - dx, bounds.top() - dy, bounds.right() + dx, bounds.bottom() + dy);
    }

    /**
     * The smallest bounds holding every point, or null for none: points are Point2s, or a path's
     * steps (PathSegments, whose end and control points count, as PathShape.bounds()).
     */
    public static Bounds boundsOf(List points) {
        if (points == null || points.isEmpty()) {
            return null;
        }
        // Only the first element is checked; when it is a Point2, every element must be one, or
        // the cast below throws.
        if (points.get(0) instanceof PathSegment) {
            return new PathShape(points).bounds();
        }
        float minX = Float.POSITIVE_INFINITY;
        float minY = Float.POSITIVE_INFINITY;
        float maxX = Float.NEGATIVE_INFINITY;
        float maxY = Float.NEGATIVE_INFINITY;
        for (Object o : points) {
            Point2 p = (Point2) o;
            minX = Math.min(minX, p.x);
            minY = Math.min(minY, p.y);
            maxX = Math.max(maxX, p.x);
            maxY = Math.max(maxY, p.y);
        }
        // A single point gives a zero-size box located at that point.
        return Bounds.fromLTRB(minX, minY, maxX, maxY);
    }
}
