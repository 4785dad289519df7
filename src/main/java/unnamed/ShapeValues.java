/*
 * defaultShape is the same object as Shapes.CIRCLE, not a new shape.
 */
package unnamed;

/** Shapes under the name some files use: defaultShape is the circle (a ring indicator's border). */
public final class ShapeValues {
    public static final ShapeBase defaultShape = Shapes.CIRCLE;

    private ShapeValues() {
    }
}
