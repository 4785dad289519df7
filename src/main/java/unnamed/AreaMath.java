/*
 * Holds static helpers only; the private constructor keeps the class from being instantiated.
 */
package unnamed;

/** Tests of packed offsets against an {@link Area}. */
public final class AreaMath {
    private AreaMath() {
    }

    /** Compose's Rect.containsInclusive: the packed offset (float x << 32 | float y) lies in area, edges included. */
    public static boolean contains(long offset, Area area) {
        // The high 32 bits carry the float bits of x and the low 32 bits those of y.
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) (offset & 0xffffffffL));
        return x >= area.left && x <= area.right && y >= area.top && y <= area.bottom;
    }
}
