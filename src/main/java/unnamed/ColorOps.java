package unnamed;

/**
 * Colours as packed longs (Compose's Color). An sRGB colour holds its ARGB int in the high 32 bits
 * and colour space id 0 in the low 6 bits; other spaces hold half-float red, green and blue in bits
 * 48-63, 32-47 and 16-31, alpha as 10 bits at 6-15 and the space id below. 16 is Unspecified.
 */
public final class ColorOps {
    public static final long Black = fromArgb(0xFF000000);
    public static final long DarkGray = fromArgb(0xFF444444);
    public static final long Gray = fromArgb(0xFF888888);
    public static final long LightGray = fromArgb(0xFFCCCCCC);
    public static final long White = fromArgb(0xFFFFFFFF);
    public static final long Red = fromArgb(0xFFFF0000);
    public static final long Green = fromArgb(0xFF00FF00);
    public static final long Blue = fromArgb(0xFF0000FF);
    public static final long Yellow = fromArgb(0xFFFFFF00);
    public static final long Cyan = fromArgb(0xFF00FFFF);
    public static final long Magenta = fromArgb(0xFFFF00FF);
    public static final long Transparent = fromArgb(0x00000000);
    public static final long Unspecified = 16L;

    private ColorOps() {
    }

    /** The colour of an ARGB int. */
    public static long fromArgb(int argb) {
        return ((long) argb) << 32;
    }

    /** The colour of 0..255 components. */
    public static long fromArgb(int alpha, int red, int green, int blue) {
        return fromArgb(((alpha & 0xFF) << 24) | ((red & 0xFF) << 16) | ((green & 0xFF) << 8) | (blue & 0xFF));
    }

    /** The sRGB colour of 0..1 components. */
    public static long fromRgba(float red, float green, float blue, float alpha) {
        return fromArgb(Math.round(clamp01(alpha) * 255f), Math.round(clamp01(red) * 255f),
                Math.round(clamp01(green) * 255f), Math.round(clamp01(blue) * 255f));
    }

    private static float clamp01(float v) {
        return v < 0f ? 0f : Math.min(v, 1f);
    }

    public static boolean isSrgb(long color) {
        return (color & 0x3FL) == 0L;
    }

    public static boolean isSpecified(long color) {
        return color != Unspecified;
    }

    public static boolean colorEquals(long a, long b) {
        return a == b;
    }

    public static float alphaOf(long color) {
        if (isSrgb(color)) {
            return ((color >>> 56) & 0xFF) / 255f;
        }
        return ((color >>> 6) & 0x3FF) / 1023f;
    }

    public static float redOf(long color) {
        if (isSrgb(color)) {
            return ((color >>> 48) & 0xFF) / 255f;
        }
        return halfToFloat((short) ((color >>> 48) & 0xFFFF));
    }

    public static float greenOf(long color) {
        if (isSrgb(color)) {
            return ((color >>> 40) & 0xFF) / 255f;
        }
        return halfToFloat((short) ((color >>> 32) & 0xFFFF));
    }

    public static float blueOf(long color) {
        if (isSrgb(color)) {
            return ((color >>> 32) & 0xFF) / 255f;
        }
        return halfToFloat((short) ((color >>> 16) & 0xFFFF));
    }

    /** The ARGB int (components of other spaces taken as sRGB). */
    public static int toArgb(long color) {
        if (isSrgb(color)) {
            return (int) (color >>> 32);
        }
        if (color == Unspecified) {
            return 0;
        }
        return (Math.round(clamp01(alphaOf(color)) * 255f) << 24) | (Math.round(clamp01(redOf(color)) * 255f) << 16)
                | (Math.round(clamp01(greenOf(color)) * 255f) << 8) | Math.round(clamp01(blueOf(color)) * 255f);
    }

    /** The same colour with alpha {@code alpha} (Compose's Color.copy(alpha = ...)). */
    public static long withAlpha(float alpha, long color) {
        if (color == Unspecified) {
            return color;
        }
        return fromRgba(redOf(color), greenOf(color), blueOf(color), alpha);
    }

    /** Linear mix of two colours: 0 gives {@code start}, 1 gives {@code stop}. */
    public static long lerp(long start, long stop, float fraction) {
        float t = clamp01(fraction);
        return fromRgba(redOf(start) + (redOf(stop) - redOf(start)) * t, greenOf(start) + (greenOf(stop) - greenOf(start)) * t,
                blueOf(start) + (blueOf(stop) - blueOf(start)) * t, alphaOf(start) + (alphaOf(stop) - alphaOf(start)) * t);
    }

    /** Relative luminance (0 black .. 1 white). */
    public static float luminance(long color) {
        return (float) (0.2126 * linear(redOf(color)) + 0.7152 * linear(greenOf(color)) + 0.0722 * linear(blueOf(color)));
    }

    private static double linear(float c) {
        return c <= 0.04045 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }

    /** {@code top} drawn over {@code background}. */
    public static long compositeOver(long top, long background) {
        float fa = alphaOf(top), ba = alphaOf(background);
        float a = fa + ba * (1f - fa);
        if (a == 0f) {
            return Transparent;
        }
        return fromRgba((redOf(top) * fa + redOf(background) * ba * (1f - fa)) / a,
                (greenOf(top) * fa + greenOf(background) * ba * (1f - fa)) / a,
                (blueOf(top) * fa + blueOf(background) * ba * (1f - fa)) / a, a);
    }

    static float halfToFloat(short half) {
        int h = half & 0xFFFF;
        int sign = (h >>> 15) & 1;
        int exp = (h >>> 10) & 0x1F;
        int mant = h & 0x3FF;
        float v;
        if (exp == 0) {
            v = (float) (mant * Math.pow(2, -24));
        } else if (exp == 31) {
            v = mant == 0 ? Float.POSITIVE_INFINITY : Float.NaN;
        } else {
            v = (float) ((1 + mant / 1024.0) * Math.pow(2, exp - 15));
        }
        return sign == 1 ? -v : v;
    }

    public static String describe(long color) {
        if (color == Unspecified) {
            return "Color.Unspecified";
        }
        return String.format("Color(%08X)", toArgb(color));
    }

    /** The packed colour in a boxed value: a Long, or an object holding it in a long field {@code value}. */
    public static long unbox(Object boxed) {
        if (boxed instanceof Number) {
            return ((Number) boxed).longValue();
        }
        if (boxed == null) {
            return Unspecified;
        }
        if (boxed instanceof oc0) {
            return ((oc0) boxed).a;
        }
        if (boxed instanceof ColorValue) {
            // A boxed ARGB int (its int field "value" read as a long would lose the shift). (s11)
            return ((ColorValue) boxed).toComposeColor();
        }
        try {
            java.lang.reflect.Field f = boxed.getClass().getField("value");
            return f.getLong(boxed);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Not a colour: " + boxed, e);
        }
    }
}
