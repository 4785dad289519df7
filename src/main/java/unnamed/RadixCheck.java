/*
 * Static wrapper that passes radix to kotlin.text checkRadix and returns its result.
 */
package unnamed;

/** Radix validation before number-to-text conversion (hands on to Kotlin's checkRadix). */
public final class RadixCheck {
    private RadixCheck() {
    }

    /** Returns radix when it is within 2..36, else throws IllegalArgumentException. */
    public static int check(int radix) {
        return kotlin.text.CharsKt.checkRadix(radix);
    }
}
