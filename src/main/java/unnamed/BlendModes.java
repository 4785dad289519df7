/*
 * Maps Compose blend-mode ints to display names and to Android PorterDuff modes. Both functions
 * are static lookups with a fallback for values they don't cover.
 */
package unnamed;

import android.graphics.PorterDuff;

/** Compose blend modes are ints 0..28 (Clear, Src, Dst, SrcOver, DstOver, SrcIn, ...). */
public final class BlendModes {
    public static final int Clear = 0, Src = 1, Dst = 2, SrcOver = 3, DstOver = 4, SrcIn = 5, DstIn = 6,
            SrcOut = 7, DstOut = 8, SrcAtop = 9, DstAtop = 10, Xor = 11, Plus = 12, Modulate = 13, Screen = 14,
            Overlay = 15, Darken = 16, Lighten = 17, ColorDodge = 18, ColorBurn = 19, Hardlight = 20,
            Softlight = 21, Difference = 22, Exclusion = 23, Multiply = 24, Hue = 25, Saturation = 26,
            Color = 27, Luminosity = 28;

    /**
     * Indexed by mode value, so the entry order must match the constants above.
     */
    private static final String[] NAMES = {"Clear", "Src", "Dst", "SrcOver", "DstOver", "SrcIn", "DstIn", "SrcOut",
            "DstOut", "SrcAtop", "DstAtop", "Xor", "Plus", "Modulate", "Screen", "Overlay", "Darken", "Lighten",
            "ColorDodge", "ColorBurn", "HardLight", "Softlight", "Difference", "Exclusion", "Multiply", "Hue",
            "Saturation", "Color", "Luminosity"};

    private BlendModes() {
    }

    public static String name(int mode) {
        // Out-of-range values, negative or 29 and up, give Unknown. For example, name(3) is
        // SrcOver and name(29) is Unknown.
        return mode >= 0 && mode < NAMES.length ? NAMES[mode] : "Unknown";
    }

    /**
     * Only modes with a case in the switch are converted; every other value goes to the default.
     */
    public static PorterDuff.Mode toPorterDuff(int mode) {
        switch (mode) {
            case Clear: return PorterDuff.Mode.CLEAR;
            case Src: return PorterDuff.Mode.SRC;
            case Dst: return PorterDuff.Mode.DST;
            case DstOver: return PorterDuff.Mode.DST_OVER;
            case SrcIn: return PorterDuff.Mode.SRC_IN;
            case DstIn: return PorterDuff.Mode.DST_IN;
            case SrcOut: return PorterDuff.Mode.SRC_OUT;
            case DstOut: return PorterDuff.Mode.DST_OUT;
            case SrcAtop: return PorterDuff.Mode.SRC_ATOP;
            case DstAtop: return PorterDuff.Mode.DST_ATOP;
            case Xor: return PorterDuff.Mode.XOR;
            // Plus maps to ADD and Modulate to MULTIPLY, the PorterDuff names for those
            // operations.
            case Plus: return PorterDuff.Mode.ADD;
            case Modulate: return PorterDuff.Mode.MULTIPLY;
            case Screen: return PorterDuff.Mode.SCREEN;
            case Overlay: return PorterDuff.Mode.OVERLAY;
            case Darken: return PorterDuff.Mode.DARKEN;
            case Lighten: return PorterDuff.Mode.LIGHTEN;
            // SrcOver, modes 18 to 28 and any unknown value all end here, so toPorterDuff(24)
            // returns SRC_OVER.
            default: return PorterDuff.Mode.SRC_OVER;
        }
    }
}
