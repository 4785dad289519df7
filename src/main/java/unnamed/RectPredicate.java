/*
 * Holds a comparison mode for two rectangles. Only OVERLAPS (23) is special, so CONTAINS_CENTER
 * and every other value select the centre-containment test.
 */
package unnamed;

/**
 * How two rectangles are compared (DiagramRenderer kind 0): mode 23 = they overlap; any other
 * mode = the second contains the centre of the first.
 */
public class RectPredicate {
    public static final int OVERLAPS = 23;
    public static final int CONTAINS_CENTER = 0;
    public final int mode;

    public RectPredicate(int mode) {
        this.mode = mode;
    }
}
