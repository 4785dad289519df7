/*
 * Immutable holder of four float insets in left, top, right, bottom order. The constructor takes
 * them in that order and stores them without checks.
 */
package unnamed;

/** Insets on the four sides (left, top, right, bottom); the selectors FieldSelector 0-2 read a side. */
public class InsetValues {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public InsetValues(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
