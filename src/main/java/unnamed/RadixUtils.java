/*
 * Checks a radix against Character.MIN_RADIX and MAX_RADIX and returns it unchanged, or throws
 * with a message naming both bounds.
 */
package unnamed;

/** Kotlin's checkRadix: the radix when it is within 2..36, else IllegalArgumentException. */
public final class RadixUtils {
    private RadixUtils() {
    }

    public static int checkRadix(int radix) {
        // Both bounds are inclusive, so 2 and 36 pass while 1 and 37 throw.
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }
}
