/*
 * toRadixString passes radix through RadixCheck.check before calling Long.toString; e.g. for an
 * accepted radix of 16, the value 255 gives ff.
 */
package unnamed;

/** Numbers as text in a radix (Kotlin's Long.toString(radix)). */
public final class NumberText {
    private NumberText() {
    }

    public static String toRadixString(int radix, long value) {
        return Long.toString(value, RadixCheck.check(radix));
    }
}
