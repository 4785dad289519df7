/*
 * unpackY casts the long straight to int, which keeps just the low 32 bits, the same as masking
 * them.
 */
package unnamed;

/** Reads packed float pairs (Offset, Size, DpSize): x/width high, y/height low. */
public final class OffsetUtils {
    private OffsetUtils() {
    }

    public static float unpackX(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float unpackY(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
