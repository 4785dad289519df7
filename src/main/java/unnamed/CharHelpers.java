/*
 * Validates radix arguments before they are used with Character.digit or similar calls.
 */
package unnamed;

/** Character helpers (Kotlin's CharsKt). Members are added by whoever needs one. */
public final class CharHelpers {
    private CharHelpers() {
    }

    /** The radix when it is one Character.digit accepts (2..36); otherwise IllegalArgumentException. */
    public static int checkRadix(int radix) {
        // For example, 16 is returned unchanged, while 1 or 37 throw IllegalArgumentException.
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range 2..36");
        }
        return radix;
    }
}
