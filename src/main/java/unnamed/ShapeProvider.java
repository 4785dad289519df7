/*
 * Supplies Material shape models: a default, one with all corners resized, and one per view state
 * array.
 */
package unnamed;

/** Gives a Material shape for a view's state (Material's shape appearance by state). */
public interface ShapeProvider {
    ShapeModel getDefaultShape();

    ShapeModel withCornerSize(float size);

    ShapeModel forState(int[] state);

    boolean isStateful();
}
