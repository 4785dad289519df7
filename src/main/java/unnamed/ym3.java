/*
 * Holds one path command as a char a with its float parameters b. The static a appends an
 * elliptical arc between two points to an android Path as cubic curves. It does this by working
 * where the ellipse becomes a unit circle and mapping the results back.
 */
package unnamed;

import android.graphics.Path;
import android.util.Log;

public final class ym3 {
    public char a;
    public final float[] b;

    public ym3(char type, float[] params) {
        this.a = type;
        this.b = params;
    }

    public ym3(ym3 source) {
        this.a = source.a;

        float[] points = source.b;
        // The copy constructor takes its parameters through vs2.v with the source array's full
        // length.
        this.b = vs2.v(points, points.length);

    }

    // Draws an elliptical arc as a series of cubic Bezier segments.
    public static void a(Path path, float startX, float startY, float endX, float endY, float radiusX, float radiusY,
            float rotation, boolean largeArc, boolean sweep) {
        double radians = Math.toRadians(rotation);
        double cos = Math.cos(radians);
        double sin = Math.sin(radians);
        double currentX = startX;
        double currentY = startY;
        double rx = radiusX;
        // Both endpoints are rotated by minus rotation and divided by the radii, turning the
        // ellipse into a unit circle.
        double startUnitX = (currentY * sin + currentX * cos) / rx;
        double ry = radiusY;
        double startUnitY = (currentY * cos + -startX * sin) / ry;
        double endYValue = endY;
        double endUnitX = (endYValue * sin + endX * cos) / rx;
        double endUnitY = (endYValue * cos + -endX * sin) / ry;
        double deltaX = startUnitX - endUnitX;
        double deltaY = startUnitY - endUnitY;
        double midX = (startUnitX + endUnitX) / 2.0;
        double midY = (startUnitY + endUnitY) / 2.0;
        double distanceSq = deltaY * deltaY + deltaX * deltaX;
        if (distanceSq == 0.0) {
            Log.w("PathParser", " Points are coincident");
            return;
        }
        // A negative value means the chord d is longer than the diameter 2, so no unit circle
        // passes through both points.
        double discriminant = 1.0 / distanceSq - 0.25;
        if (discriminant < 0.0) {
            Log.w("PathParser", "Points are too far apart " + distanceSq);
            // The radii grow by d/1.99999 and the call repeats. For d² = 16 they grow about
            // 2.00001 times, the new chord is about 1.99999, and the retry passes.
            float adjust = (float) (Math.sqrt(distanceSq) / 1.99999);
            a(path, startX, startY, endX, endY, radiusX * adjust, adjust * radiusY, rotation, largeArc, sweep);
            return;
        }
        double scale = Math.sqrt(discriminant);
        double scaledDeltaX = scale * deltaX;
        double scaledDeltaY = scale * deltaY;
        double centerX;
        double centerY;
        // The centre lies sqrt(1 − d²/4) from the midpoint, on the side picked by whether largeArc
        // equals sweep.
        if (largeArc == sweep) {
            centerX = midX - scaledDeltaY;
            centerY = midY + scaledDeltaX;
        } else {
            centerX = midX + scaledDeltaY;
            centerY = midY - scaledDeltaX;
        }
        double currentAngle = Math.atan2(startUnitY - centerY, startUnitX - centerX);
        double sweepAngle = Math.atan2(endUnitY - centerY, endUnitX - centerX) - currentAngle;
        // If the sign of the difference disagrees with sweep, a full turn is added or removed, so
        // −π/2 with sweep true becomes 3π/2.
        if (sweep != sweepAngle >= 0.0) {
            if (sweepAngle > 0.0) {
                sweepAngle -= 6.283185307179586;
            } else {
                sweepAngle += 6.283185307179586;
            }
        }
        double scaledCenterX = centerX * rx;
        double scaledCenterY = centerY * ry;
        double arcCenterX = scaledCenterX * cos - scaledCenterY * sin;
        double arcCenterY = scaledCenterY * cos + scaledCenterX * sin;
        // Each segment spans at most π/4, so a sweep of π gives 4 segments and 3π/2 gives 6.
        int segments = (int) Math.ceil(Math.abs(sweepAngle * 4.0 / 3.141592653589793));
        double cosRotation = Math.cos(radians);
        double sinRotation = Math.sin(radians);
        double cosStart = Math.cos(currentAngle);
        double sinStart = Math.sin(currentAngle);
        double negRx = -rx;
        double negRxCos = negRx * cosRotation;
        double rySin = ry * sinRotation;
        // The tangent is the derivative of the rotated ellipse at the current angle, scaled later
        // for the control points.
        double tangentX = negRxCos * sinStart - rySin * cosStart;
        double negRxSin = negRx * sinRotation;
        double ryCos = ry * cosRotation;
        double segmentAngle = sweepAngle / segments;
        double tangentY = cosStart * ryCos + sinStart * negRxSin;
        int segment = 0;
        while (segment < segments) {
            double nextAngle = currentAngle + segmentAngle;
            double sinNext = Math.sin(nextAngle);
            double cosNext = Math.cos(nextAngle);
            double pointX = rx * cosRotation * cosNext + arcCenterX - rySin * sinNext;
            double pointY = ryCos * sinNext + (rx * sinRotation * cosNext + arcCenterY);
            double nextTangentX = negRxCos * sinNext - rySin * cosNext;
            double nextTangentY = cosNext * ryCos + sinNext * negRxSin;
            double angleDelta = nextAngle - currentAngle;
            double tanHalf = Math.tan(angleDelta / 2.0);
            double sinDelta = Math.sin(angleDelta);
            // The control distance is sin(Δ)·(sqrt(4 + 3tan²(Δ/2)) − 1)/3 along each end tangent.
            double factor = (Math.sqrt(tanHalf * 3.0 * tanHalf + 4.0) - 1.0) * sinDelta / 3.0;
            path.rLineTo(0.0F, 0.0F);
            path.cubicTo((float) (tangentX * factor + currentX), (float) (tangentY * factor + currentY),
                    (float) (pointX - factor * nextTangentX), (float) (pointY - factor * nextTangentY),
                    (float) pointX, (float) pointY);
            segment++;
            // The end point, angle and tangent carry over as the next segment's start, so segments
            // join without gaps.
            currentY = pointY;
            currentAngle = nextAngle;
            tangentY = nextTangentY;
            currentX = pointX;
            tangentX = nextTangentX;
        }
    }
}
