/*
 * Wraps an ARGB int as a diagram colour, and offers static helpers on packed Compose colour longs:
 * equality, a text form and conversion from other colour objects.
 */
package unnamed;

/**
 * A diagram colour under the name the ArchiMate files use (a {@link ColorValue}). The statics
 * are helpers for Compose colour longs (sRGB ARGB in the high 32 bits; 16 is "unspecified").
 */
public class Color extends ColorValue {
    /** Compose's Color.Unspecified. */
    public static final long UNSET = 16L;

    public Color(int argb) {
        super(argb);
    }

    /** The same colour as a Color (null stays null). */
    public static Color of(Object color) {
        // null and existing Color instances are returned as they are; anything else goes through
        // DrawColors.argb into a new Color.
        if (color == null || color instanceof Color) {
            return (Color) color;
        }
        return new Color(DrawColors.argb(color));
    }

    public static boolean equal(long a, long b) {
        return a == b;
    }

    public static String toText(long color) {
        if (color == UNSET) {
            return "Color.Unspecified";
        }
        // The shift keeps the high 32 bits as the ARGB int, so a long whose high half is
        // 0xFF00FF00 prints Color(#FF00FF00).
        return "Color(" + ColorFormat.format((int) (color >>> 32)) + ")";
    }
}
