/*
 * Gives two names for a rounded shape with the same radius on all corners; both pass the radius to
 * Shapes.rounded unchanged.
 */
package unnamed;

/** Rounded-corner shapes under the names some files use; see {@link Shapes}. */
public final class CornerShapes {
    private CornerShapes() {
    }

    /** RoundedCornerShape(radius dp) on all four corners. */
    public static RoundedCornerShapeImpl rounded(float radius) {
        return Shapes.rounded(radius);
    }

    /** A pill: all corners rounded by radius dp (half the height it is drawn at). */
    public static RoundedCornerShapeImpl pill(float radius) {
        return Shapes.rounded(radius);
    }
}
