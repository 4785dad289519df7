/*
 * Holds colour-model constants, the sRGB, linear sRGB and Oklab space singletons, and the transfer
 * curves and 3x3 matrix helpers those spaces use, plus unrelated unit and composable helpers. The
 * two RGB spaces share one column-major matrix and differ only in their transfer functions.
 * spaceOf maps a packed colour's id back to one of the three singletons, and models compare by
 * exact long equality.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Grab-bag of static helpers: colour models and spaces (Compose's ColorModel / ColorSpaces: sRGB,
 * linear sRGB, Oklab), duration unit conversion, and small composables (icon, rememberLambda).
 * Add members by insertion.
 */
public final class ColorSpaceUtil {
    /** Packed colour models: component count << 32 | model id. */
    public static final long MODEL_RGB = 3L << 32;
    /**
     * The low 32 bits hold the model id and the high 32 the component count, so MODEL_XYZ is
     * 0x300000001.
     */
    public static final long MODEL_XYZ = 3L << 32 | 1L;
    public static final long MODEL_LAB = 3L << 32 | 2L;
    public static final long MODEL_CMYK = 4L << 32 | 3L;

    /** The D65 white point (x, y). */
    public static final float[] WHITE_POINT_D65 = {0.31271f, 0.32902f};

    /**
     * Column-major, as multiply3x3 reads it: the first three entries form the first column.
     */
    private static final float[] SRGB_TO_XYZ = {
            0.4124f, 0.2126f, 0.0193f,
            0.3576f, 0.7152f, 0.1192f,
            0.1805f, 0.0722f, 0.9505f};

    /** sRGB (id 0): the space of every ARGB colour. */
    public static final RgbSpace SRGB = new RgbSpace("sRGB IEC61966-2.1", 0, SRGB_TO_XYZ,
            ColorSpaceUtil::srgbToLinear, ColorSpaceUtil::linearToSrgb, 0f, 1f);
    /** Linear sRGB (id 1). */
    public static final RgbSpace LINEAR_SRGB = new RgbSpace("sRGB IEC61966-2.1 (Linear)", 1, SRGB_TO_XYZ,
            v -> v, v -> v, 0f, 1f);
    /** Oklab (id 17). */
    public static final ColorModelSpace OKLAB = new ColorModelSpace("Oklab", 17);

    private ColorSpaceUtil() {
    }

    public static boolean modelEquals(long first, long second) {
        return first == second;
    }

    public static String modelName(long model) {
        if (model == MODEL_RGB) {
            return "Rgb";
        }
        if (model == MODEL_XYZ) {
            return "Xyz";
        }
        if (model == MODEL_LAB) {
            return "Lab";
        }
        if (model == MODEL_CMYK) {
            return "Cmyk";
        }
        return "Unknown";
    }

    /** The colour space with this id (the low 6 bits of a packed colour); unknown ids read as sRGB. */
    public static ColorSpaceRef2 spaceOf(int id) {
        // Only 1 and 17 are mapped; every other id, 0 included, resolves to SRGB, e.g. spaceOf(5)
        // gives SRGB.
        switch (id) {
            case 1:
                return LINEAR_SRGB;
            case 17:
                return OKLAB;
            default:
                return SRGB;
        }
    }

    static double srgbToLinear(double value) {
        double magnitude = Math.abs(value);
        // Linear segment up to 0.04045, power curve above: 0.5 gives pow(0.555 / 1.055, 2.4),
        // about 0.214.
        double linear = magnitude <= 0.04045 ? magnitude / 12.92 : Math.pow((magnitude + 0.055) / 1.055, 2.4);
        // Working on the magnitude and restoring the sign makes the curve odd-symmetric, so -0.5
        // maps to about -0.214.
        return Math.copySign(linear, value);
    }

    static double linearToSrgb(double value) {
        double magnitude = Math.abs(value);
        // The inverse of srgbToLinear: plain scaling up to 0.0031308, so 0.002 becomes 0.02584;
        // above that, the 1/2.4 power curve.
        double encoded = magnitude <= 0.0031308 ? magnitude * 12.92 : 1.055 * Math.pow(magnitude, 1.0 / 2.4) - 0.055;
        return Math.copySign(encoded, value);
    }

    /** m (3x3, column-major) times v, written into v. */
    public static float[] multiply3x3(float[] m, float[] v) {
        // The inputs are copied first because v is overwritten in place and every output needs all
        // three.
        float x = v[0], y = v[1], z = v[2];
        v[0] = m[0] * x + m[3] * y + m[6] * z;
        v[1] = m[1] * x + m[4] * y + m[7] * z;
        v[2] = m[2] * x + m[5] * y + m[8] * z;
        return v;
    }

    /** The inverse of a 3x3 column-major matrix. */
    public static float[] invert3x3(float[] m) {
        double a = m[0], b = m[3], c = m[6], d = m[1], e = m[4], f = m[7], g = m[2], h = m[5], i = m[8];
        // A, B and C are first-row cofactors; each r entry is one entry of the transposed cofactor
        // matrix divided by det, stored column-major.
        double A = e * i - f * h, B = -(d * i - f * g), C = d * h - e * g;
        // Not checked for zero; a singular matrix yields infinite or NaN entries from the double
        // division.
        double det = a * A + b * B + c * C;
        float[] r = new float[9];
        r[0] = (float) (A / det);
        r[1] = (float) (B / det);
        r[2] = (float) (C / det);
        r[3] = (float) (-(b * i - c * h) / det);
        r[4] = (float) ((a * i - c * g) / det);
        r[5] = (float) (-(a * h - b * g) / det);
        r[6] = (float) ((b * f - c * e) / det);
        r[7] = (float) (-(a * f - c * d) / det);
        r[8] = (float) ((a * e - b * d) / det);
        return r;
    }

    /** {@code value} of {@code unit} in milliseconds (saturating at the long range). */
    public static long toMillis(long value, TimeUnitKind unit) {
        // TimeUnit.convert truncates toward zero when coarsening, so 1500 microseconds gives 1.
        return TimeUnit.MILLISECONDS.convert(value, unit.timeUnit);
    }

    /**
     * An icon of the given size (dp) tinted with {@code tint} (Material's Icon with a size).
     * Default bits: 2 contentDescription, 4 modifier.
     */
    public static void icon(Object painter, String contentDescription, UiModifier modifier, Spec size, long tint,
            Object composer, int changed, int defaults) {
        if ((defaults & 2) != 0) {
            contentDescription = null;
        }
        // A null modifier is treated like an omitted one, so any size is applied to the companion
        // modifier.
        UiModifier m = (defaults & 4) != 0 || modifier == null ? ModifierCompanion.INSTANCE : modifier;
        if (size != null) {
            m = UiModifiers.size(m, size.value);
        }
        UiImages.icon(painter, contentDescription, m, tint, composer);
    }

    /** A composable lambda remembered at this call site (Compose's rememberComposableLambda). */
    public static ComposableLambdaHolder rememberLambda(int key, Object block, Object composer) {
        return ComposableLambdas.rememberComposableLambda(key, block, composer);
    }
}
