/*
 * Wraps an ARGB int as a diagram colour, and provides static hex formatting and channel extraction
 * for ARGB ints.
 */
package unnamed;

import java.util.Locale;

/** A diagram colour under the name some files use (a {@link ColorValue}), and int colour helpers. */
public class ColorFormat extends ColorValue {
    public ColorFormat(int argb) {
        super(argb);
    }

    public ColorFormat(Object color) {
        // Accepts another ColorValue or any Number; other types throw ClassCastException and null
        // throws NullPointerException.
        super(color instanceof ColorValue ? ((ColorValue) color).argb : ((Number) color).intValue());
    }

    /** "#AARRGGBB". */
    public static String format(int argb) {
        return String.format(Locale.ROOT, "#%08X", argb);
    }

    /** "#RRGGBB" when opaque, else "#AARRGGBB". */
    public static String toHex(int argb) {
        // 0xFF336699 prints #336699, while 0x80336699 keeps its alpha as #80336699.
        if ((argb >>> 24) == 0xFF) {
            return String.format(Locale.ROOT, "#%06X", argb & 0xFFFFFF);
        }
        return format(argb);
    }

    public static int alpha(int argb) {
        return (argb >>> 24) & 0xFF;
    }

    public static int red(int argb) {
        // The 0xFF mask drops the sign-extended bits, so 0xFF112233 gives red 0x11.
        return (argb >> 16) & 0xFF;
    }

    public static int green(int argb) {
        return (argb >> 8) & 0xFF;
    }

    public static int blue(int argb) {
        return argb & 0xFF;
    }
}
