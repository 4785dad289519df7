/*
 * Adds a constructor that accepts either a ColorValue or any Number.
 */
package unnamed;

/** A diagram colour under the name the gitGraph and kanban files use; it is a {@link ColorValue}. */
public class ColorValue2 extends ColorValue {
    public ColorValue2(int argb) {
        super(argb);
    }

    /** A colour given as a ColorValue or a boxed int. */
    public ColorValue2(Object color) {
        // Arguments that are not a ColorValue are cast to Number; other types throw
        // ClassCastException.
        super(color instanceof ColorValue ? ((ColorValue) color).argb : ((Number) color).intValue());
    }
}
