/*
 * A boxed size with two float halves stored as raw bits. packedValue and packed always hold the
 * same long. The static helpers work on unboxed longs: describe formats one and isEmpty tests for
 * a width or height that is not positive.
 */
package unnamed;

/** A size (Compose's Size, boxed): packed float width bits << 32 | height bits (packedValue = packed). */
public class PackedSize {
    public final long packedValue;
    public final long packed;

    public PackedSize(long packed) {
        this.packedValue = packed;
        this.packed = packed;
    }

    public float getWidth() {
        // The shift brings the high half down and the int cast drops the sign-extended bits, so
        // the signed shift is harmless.
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public float getHeight() {
        // The mask keeps the low 32 bits, which hold the height.
        return Float.intBitsToFloat((int) (packed & 0xffffffffL));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PackedSize && ((PackedSize) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }
    /** "Size(w, h)" with one decimal, or "Size.Unspecified" (Compose's Size.toString). (lib2) */
    public static String describe(long size) {
        // This single packed value is printed as "Size.Unspecified". Any other value is formatted
        // as its two floats.
        if (size == 9205357640488583168L) {
            return "Size.Unspecified";
        }
        return "Size(" + AppUtils2.formatFloat(Float.intBitsToFloat((int) (size >> 32))) + ", "
                + AppUtils2.formatFloat(Float.intBitsToFloat((int) (size & 0xffffffffL))) + ")";
    }

    /** Whether a packed size has no area: width or height not above zero (Size.isEmpty). (lib2) */
    public static boolean isEmpty(long size) {
        // A width of 0 with a height of 5 is empty. A NaN half compares false, so NaN alone does
        // not make a size empty.
        return Float.intBitsToFloat((int) (size >> 32)) <= 0.0F
                || Float.intBitsToFloat((int) (size & 0xffffffffL)) <= 0.0F;
    }
}
