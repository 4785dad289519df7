/*
 * Gives two more names for a single-radius rounded-corner shape in dp; both forward to
 * Shapes.rounded and return what it returns.
 */
package unnamed;

/** Rounded-corner shapes under the names some files use; see {@link Shapes}. */
public final class RoundedShapes {
    private RoundedShapes() {
    }

    /** RoundedCornerShape(radius dp). */
    public static RoundedCornerShapeImpl of(float radius) {
        return Shapes.rounded(radius);
    }

    /** RoundedCornerShape(radius dp). */
    public static RoundedCornerShapeImpl roundedCorner(float radius) {
        return Shapes.rounded(radius);
    }
}
