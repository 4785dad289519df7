/*
 * One constant, the shared rectangle shape from Shapes.
 */
package unnamed;

/** Shapes under the names some screens use; see {@link Shapes}. */
public final class BasicShapes {
    public static final ShapeBase rectangle = Shapes.RECTANGLE;

    private BasicShapes() {
    }
}
