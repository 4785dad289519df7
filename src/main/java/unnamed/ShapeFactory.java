/*
 * A single factory that forwards four per-corner sizes in dp, in the same order, to
 * Shapes.rounded, which wraps each in CornerSize.dp.
 */
package unnamed;

/** Shape makers under this name; see {@link Shapes}. */
public final class ShapeFactory {
    private ShapeFactory() {
    }

    /** RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart) in dp. */
    public static RoundedCornerShapeImpl roundedCorners(float topStart, float topEnd, float bottomEnd, float bottomStart) {
        return Shapes.rounded(topStart, topEnd, bottomEnd, bottomStart);
    }
}
