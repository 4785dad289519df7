/*
 * Packs a text size into one long so it can be stored and compared without objects. pack builds
 * the long, typeOf and valueOf take it apart, and the sp/em/describe helpers build on those.
 */
package unnamed;

/**
 * Text sizes as packed longs (Compose's TextUnit): the unit type in bits 32-39 (0x1_0000_0000 sp,
 * 0x2_0000_0000 em, 0 unspecified) and the float value's bits in the low 32.
 */
public final class TextUnit {
    public static final long TYPE_UNSPECIFIED = 0L;
    public static final long TYPE_SP = 0x100000000L;
    public static final long TYPE_EM = 0x200000000L;
    /**
     * Unspecified is detected by its type bits alone; the NaN value is never inspected.
     */
    public static final long Unspecified = pack(TYPE_UNSPECIFIED, Float.NaN);

    private TextUnit() {
    }

    public static long pack(long type, float value) {
        // The 0xFFFFFFFF mask stops a negative float's sign bit from spilling into the type bits.
        // Example: sp(14f) = 0x100000000 | 0x41600000 = 0x141600000.
        return type | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    public static long typeOf(long unit) {
        // Takes only bits 32-39; the cast in valueOf takes the low 32.
        return unit & 0xFF00000000L;
    }

    public static float valueOf(long unit) {
        return Float.intBitsToFloat((int) unit);
    }

    public static boolean isSp(long unit) {
        return typeOf(unit) == TYPE_SP;
    }

    public static boolean isEm(long unit) {
        return typeOf(unit) == TYPE_EM;
    }

    public static boolean isSpecified(long unit) {
        return typeOf(unit) != TYPE_UNSPECIFIED;
    }

    public static long sp(float value) {
        return pack(TYPE_SP, value);
    }

    public static long em(float value) {
        return pack(TYPE_EM, value);
    }

    public static String describe(long unit) {
        long t = typeOf(unit);
        // Example: sp(14f) prints "14.0.sp".
        return t == TYPE_SP ? valueOf(unit) + ".sp" : t == TYPE_EM ? valueOf(unit) + ".em" : "Unspecified";
    }
}
