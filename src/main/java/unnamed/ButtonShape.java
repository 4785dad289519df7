/*
 * Re-exports CornerShape's two constants as interface fields and requires each implementor to
 * report its ordinal.
 */
package unnamed;

/** The app button's corners under this name; the values are {@link CornerShape}s (SQUARE, ROUND). */
public interface ButtonShape {
    CornerShape SQUARE = CornerShape.SQUARE;
    CornerShape ROUND = CornerShape.ROUND;

    int ordinal();
}
