/*
 * Wraps an android.graphics.Path, forwarding drawing calls to it and adding round rectangles,
 * boolean path ops, translation and bounds. The RectF, radii array and Matrix are scratch objects
 * created on first use and reused by later calls on the same wrapper. Points and corner radii
 * arrive packed in a long, with the x float's bits in the high 32 bits and the y float's bits in
 * the low 32 bits.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class PathWrapper {
    public final Path path;
    /** The same android Path under the name vector rendering reads (grab2). */
    public final Path androidPath;
    /**
     * This RectF is shared scratch space, written by both addRoundRect and getBounds.
     */
    public RectF bounds;
    public float[] radii;
    public Matrix matrix;

    public PathWrapper(Path path) {
        this.path = path;
        this.androidPath = path;
    }
    public static void addPath(PathWrapper target, PathWrapper path) {
        Path path2 = target.path;
        if (path instanceof PathWrapper) {
            // The bits of 0 decode to 0.0f, so the other path is appended with no offset.
            path2.addPath(((PathWrapper) path).path, Float.intBitsToFloat(0), Float.intBitsToFloat(0));
        } else {
            ExceptionThrowers.throwUnsupported("Unable to obtain android.graphics.Path");
        }
    }

    /**
     * Corner longs are unpacked into the eight-float radii array as x,y pairs in the order
     * top-left, top-right, bottom-right, bottom-left, which is the order Path.addRoundRect reads.
     * For example, a top-left long with 4.0f bits high and 2.0f bits low sets radii[0] to 4 and
     * radii[1] to 2.
     */
    public static void addRoundRect(PathWrapper target, RoundRect roundRect) {
        if (target.bounds == null) {
            target.bounds = new RectF();
        }
        RectF rect = target.bounds;
        rect.getClass();
        long topLeft = roundRect.topLeft;
        long topRight = roundRect.topRight;
        long bottomRight = roundRect.bottomRight;
        long bottomLeft = roundRect.bottomLeft;
        float left = roundRect.left;
        float top = roundRect.top;
        float right = roundRect.right;
        float bottom = roundRect.bottom;
        rect.set(left, top, right, bottom);
        if (target.radii == null) {
            target.radii = new float[8];
        }
        float[] fArr = target.radii;
        fArr.getClass();
        fArr[0] = Float.intBitsToFloat((int) (topLeft >> 32));
        fArr[1] = Float.intBitsToFloat((int) (topLeft & 0xFFFFFFFFL));
        fArr[2] = Float.intBitsToFloat((int) (topRight >> 32));
        fArr[3] = Float.intBitsToFloat((int) (topRight & 0xFFFFFFFFL));
        fArr[4] = Float.intBitsToFloat((int) (bottomRight >> 32));
        fArr[5] = Float.intBitsToFloat((int) (bottomRight & 0xFFFFFFFFL));
        fArr[6] = Float.intBitsToFloat((int) (bottomLeft >> 32));
        fArr[7] = Float.intBitsToFloat((int) (bottomLeft & 0xFFFFFFFFL));
        Path it = target.path;
        RectF rectF = target.bounds;
        rectF.getClass();
        float[] fArr2 = target.radii;
        fArr2.getClass();
        Path.Direction direction = Path.Direction.CCW;
        // The shape is added with counter-clockwise winding.
        it.addRoundRect(rectF, fArr2, direction);
    }

    public final void close() {
        this.path.close();
    }

    public final void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        this.path.cubicTo(x1, y1, x2, y2, x3, y3);
    }

    public final BoundsRect getBounds() {
        if (this.bounds == null) {
            this.bounds = new RectF();
        }
        RectF bounds = this.bounds;
        bounds.getClass();
        // A new BoundsRect is returned, so callers never see later writes to the scratch RectF.
        this.path.computeBounds(bounds, true);
        return new BoundsRect(
                bounds.left,
                bounds.top,
                bounds.right,
                bounds.bottom
        );
    }

    public final void lineTo(float x, float y) {
        this.path.lineTo(x, y);
    }

    public final void moveTo(float x, float y) {
        this.path.moveTo(x, y);
    }

    /**
     * Combines [other1] and [other2] according to [operation] and stores the result in this path.
     */
    public final boolean combine(PathWrapper other1, PathWrapper other2, int operation) {
        // The mapping is 0 to difference, 1 to intersect, 2 to union and 4 to reverse difference.
        // Any other value, such as 3, falls through to XOR.
        Path.Op op = operation == 0 ? Path.Op.DIFFERENCE :
                operation == 1 ? Path.Op.INTERSECT :
                        operation == 4 ? Path.Op.REVERSE_DIFFERENCE :
                                operation == 2 ? Path.Op.UNION : Path.Op.XOR;
        if (other1 instanceof PathWrapper) {
            Path path1 = ((PathWrapper) other1).path;
            if (other2 instanceof PathWrapper) {
                Path path2 = ((PathWrapper) other2).path;
                // The combined shape is written into this wrapper's path. The boolean from Path.op
                // is returned as is.
                return this.path.op(path1, path2, op);
            } else {
                ExceptionThrowers.throwUnsupported("Unable to obtain android.graphics.Path");
                return false;
            }
        } else {
            ExceptionThrowers.throwUnsupported("Unable to obtain android.graphics.Path");
            return false;
        }
    }

    public final void reset() {
        this.path.reset();
    }

    /**
     * Offsets the Path by the given x and y translation.
     */
    public final void translate(long offset) {
        // The Matrix is created once and reset on later calls, so repeated translations do not
        // allocate a new matrix.
        Matrix matrix = this.matrix;
        if (matrix == null) {
            this.matrix = new Matrix();
        } else {
            matrix.reset();
        }
        Matrix matrix1 = this.matrix;
        matrix1.getClass();
        // For example, an offset packing 10f high and 5f low moves the path by 10 in x and 5 in y.
        matrix1.setTranslate(
                Float.intBitsToFloat((int) (offset >> 32)),
                Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL))
        );
        Matrix matrix2 = this.matrix;
        matrix2.getClass();
        path.transform(matrix2);
    }
}
